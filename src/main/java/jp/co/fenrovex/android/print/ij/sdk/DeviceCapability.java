package jp.co.fenrovex.android.print.ij.sdk;

/**
 * プリンターの機能について記述したオブジェクト。
 */
public class DeviceCapability {
    /**
     * インスタンス生成
     */
    public DeviceCapability(int[] resolutions, int layoutBufferSize) {
        // Do Nothing.
    } // DeviceCapability

} // ~class DeviceCapability
