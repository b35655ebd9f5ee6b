/*
 * Carries a CommonFunEntity and a code as an event payload; position is a public field set
 * separately after construction.
 */
package cn.gallerix.market.event;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.market.bean.CommonFunEntity;

public class DelFunEvent extends Event<CommonFunEntity> {
    public int position;

    public DelFunEvent(int code, CommonFunEntity fun) {
        super(code, fun);
    }
}
