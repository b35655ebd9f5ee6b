/*
 * Groups the parts of one scan response in public fields with no logic: company, goods, licences,
 * trace chain, outbound order, warehousing orders and outbound detail lines. kjSampleVos is typed
 * Object, so readers must cast it, and type is a plain String whose values this class does not
 * fix.
 */
package cn.gallerix.core.bean;

import cn.gallerix.core.bean.scan.GoodsInfoEntity;
import cn.gallerix.core.bean.scan.OutboundDetailsLists;
import cn.gallerix.core.bean.scan.OutboundOrder;
import cn.gallerix.core.bean.scan.TraceChainVoEntity;

import java.util.List;

public class ResScanEntity {
    public Object kjSampleVos;
    public CompanyEntity entInfo;
    public GoodsInfoEntity goodsInfo;
    public List<LicenseEntity> entLicenseVos;
    public TraceChainVoEntity traceChainVo;
    public OutboundOrder outboundOrder;
    public List<TraceChainVoEntity> warehousingOrders;
    public List<OutboundDetailsLists> outboundDetailsLists;
    public String type;
}
