/*
 * View contract: show or hide a progress dialog and report an error message with its code.
 */
package cn.gallerix.core.base.mvp;

public interface BaseView {

    /**
     * 显示加载框
     */
    void showProgressDialog();

    /**
     * 隐藏加载框
     */
    void hideProgressDialog();

    /**
     * 提示错误信息
     *
     * @param msg
     */
    void showError(String msg, int errorCode);
}
