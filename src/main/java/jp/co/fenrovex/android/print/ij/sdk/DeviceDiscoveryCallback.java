package jp.co.fenrovex.android.print.ij.sdk;

/**
* キヤノン製のプリンターを検出するための Discovery の実行とキヤノン製プリンター情報の提供のためのインターフェイス。
* <code>DeviceDiscoveryCallback</code> をサブクラス化した抽象クラス内でネットワーク上から見つけたプリンターに関する情報を提供する。
* このクラスは <code>CanonPrintDeviceBase#startDiscovery</code> に渡され内部で使われる。
* 一度 Discovery の処理を開始すると <code>onFinished</code> メソッドが呼び出されるまで次回の Discovery の実行は行えない。
* @see CanonPrintDeviceBase#startDiscovery(android.content.Context, DeviceDiscoveryCallback)
*/
public abstract class DeviceDiscoveryCallback
{
    /**
    * Discovery 中に見つかったプリンターごとに呼ばれるメソッド。
    * Discovery 中に見つかったプリンターごとに実行を行う必要がある処理を記述する。
    * 実体はアプリケーションの開発者が用意する。
    * @param item 見つかったプリンター
    */
    public abstract void onCreated(CanonPrintDeviceBase item);

    /**
    * Discovery の完了通知用コールバック。
    * Discovery 完了時に実行する処理を指定するメソッド。
    * 引数として <code>true</code> が渡された場合は正常に Discovery が終了したことを示す。
    * 反対に Discovery の途中でエラーが発生している場合は <code>false</code> が渡される。
    * @param result 結果。成功なら <code>true</code>、そうでなければ <code>false</code>
    */
    public void onFinished(boolean result) { }
}
