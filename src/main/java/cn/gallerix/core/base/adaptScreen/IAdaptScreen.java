/*
 * Declares four screen-adaptation queries, three boolean and one int, with no behavior.
 */
package cn.gallerix.core.base.adaptScreen;

public interface IAdaptScreen {
    boolean isBaseOnWidth();

    int getScreenSize();

    boolean cancelAdapt();

    boolean needResetAdapt();
}
