/*
 * Another Event subtype holding an integer code and a CommonFunEntity; its constructor only
 * forwards both to the superclass.
 */
package cn.gallerix.market.event;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.market.bean.CommonFunEntity;

public class CommonFunSelectEvent extends Event<CommonFunEntity> {
    public CommonFunSelectEvent(int code, CommonFunEntity fun) {
        super(code, fun);
    }
}
