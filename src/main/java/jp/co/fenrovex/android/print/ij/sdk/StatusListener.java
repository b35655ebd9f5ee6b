package jp.co.fenrovex.android.print.ij.sdk;

/**
 * プリンターへの Status のリクエスト後に、プリンター側の状態を受け取るためのインターフェイス。
 * <code>StatusListener</code> をサブクラス化した抽象クラス内でプリンター側から実際に返ってきたステータスを監視するような処理を行う。
 * @see StatusInfo
 */
public abstract class StatusListener
{
    /**
     * プリンターのステータスが返った際に呼ばれる Callback。
     * @param status プリンタから返ってきたステータスを表す StatusInfo。
     */
    public abstract void onGotStatus(StatusInfo status);
} // ~class StatusListener
