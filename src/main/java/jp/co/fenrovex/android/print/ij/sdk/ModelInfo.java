package jp.co.fenrovex.android.print.ij.sdk;

/**
 * キヤノン製プリンターの持つプリントに関する情報をもつクラス。
 */
public class ModelInfo {
    /**
     * インスタンス生成
     */
    public ModelInfo(String printer, String model,
            int frequencyMono, int frequencyColor, int frequencyActual)
    {
        // Do Nothing
    } // ModelInfo

} // ~class ModelInfo
