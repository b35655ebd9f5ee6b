package jp.co.fenrovex.android.print.ij.sdk;

/**
 * プリンターに対し指定したプリントジョブの状態を通知するためのインターフェイス。
 * こちらも <code>StatusListener</code> と同様に抽象クラスで提供される。
 */
public abstract class PrintJobListener {
    /**
     * Called for each rendered page, and again when cancel is requested.
     */
    public abstract void onPreparing(CanonPrintJob job);
    public void onJobStatus(CanonPrintJob job, StatusInfo result) {} // empty as for default
}
