package jp.co.fenrovex.android.print.ij.sdk;

import java.util.Objects;

/**
* プリンターの状態を表すクラス。
* これは印刷ジョブの処理状況を表すものではなく、プリンターがオンラインにある状態や、インクの残量や紙の状況を表す。
*/
public final class StatusInfo
{
    /**
     * プリンタの状態を示す値。
     * <code>CanonPrintDevice.DeviceStatus</code> 列挙型の値のいずれかが設定される。
     */
    private CanonPrintDevice.DeviceStatus status;
    /**
     * ステータスを表す文字列。
     */
    private String label = "";

    /**
     * インスタンス生成
     * @param status プリンタステータス
     * @param label ステータスを表す文字列
     */
    protected StatusInfo(CanonPrintDevice.DeviceStatus status, String label, ModelInfo[] models, DeviceCapability deviceArray)
    {
        // models and deviceArray are not kept; only status and label are stored.
        this.status = status;
        this.label = label;
    } // StatusInfo

    protected StatusInfo(CanonPrintDevice.DeviceStatus status, String label)
    {
        this.status = status;
        this.label = label;
    } // StatusInfo

    /**
     * 同値判定。
     * @param obj 判定するオブジェクト
     * @return 一致すれば <code>true</code>、一致しなければ <code>false</code>
     */
    @Override
    public final boolean equals(Object obj) {
        // Status is compared by identity and label by content.
        if (obj instanceof StatusInfo) {
            final StatusInfo objstatus = (StatusInfo)obj;
            return (objstatus.status == status)
                && (objstatus.label.equals(label));
        }
        else {
            return false;
        }
    } // equals(Obj Object)

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal instances hash equally.
        return Objects.hash(status, label);
    } // hashCode
} // ~class StatusInfo
