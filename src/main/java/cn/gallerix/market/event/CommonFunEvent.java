/*
 * Pairs an integer code with a CommonFunEntity as an Event, passing both unchanged to the
 * superclass constructor.
 */
package cn.gallerix.market.event;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.market.bean.CommonFunEntity;

/**
 *  文 件 名: CommonFunEvent
 */
public class CommonFunEvent extends Event<CommonFunEntity> {
    public CommonFunEvent(int code, CommonFunEntity fun) {
        super(code, fun);
    }
}
