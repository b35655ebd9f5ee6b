/*
 * Builds the ordered row lists that cold-chain screens display: product details, import records,
 * third-party cold storage, inflow and outflow, and appeals. Each public static method takes an
 * entity and a tag, appends section titles and label/value rows in screen order, and then sets
 * each row's position to its index. Some stored codes are turned into text along the way. Food
 * type, QR colour and recall flag use fixed mappings, while country, port and province codes go
 * through getEnumeration against dictionaries read through SaveUtils. No state is shared between
 * calls, but those dictionaries must already be stored under their keys, or the lookups yield
 * empty strings.
 */
package cn.gallerix.coldchain.data;

import android.app.Activity;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述: 冷链数据的解析服务类</p>
 */

public class ColdChainDataServer {

    /**
     * Private, so the class is never instantiated. Every method is static and the class has no
     * fields, so calls are independent and may be made in any order.
     */
    private ColdChainDataServer() {

    }

    /**
     * 获取红码详情页面的子项
     */
    public static List<EditMultipleEntity> getRedCodeDetail(ColdChainEntity data,String type){
        // data is read field by field with no null check, so a null entity throws a
        // NullPointerException. The list ends with a bare 涉及企业信息 title that gets no rows of its
        // own in this method.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",data.goodsName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",data.barcode,false,type));
        // The food-type row exists only when data.type is "1", "2" or "3", shown as 原料, 产品 or 预包装.
        // For null or any other code no row is added. The list then has 12 items instead of 13,
        // and every later row sits one position earlier.
        if("1".equals(data.type)){
            items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品类型","原料",false,type));
        }else if("2".equals(data.type)){
            items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品类型","产品",false,type));
        }else if("3".equals(data.type)){
            items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品类型","预包装",false,type));
        }
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"规格",data.specification,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"产地",data.origin,false,type));
        // shelfLife is joined with the day unit, so a value of 180 shows as 180天.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"保质期",data.shelfLife + "天",false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"品牌",data.trademark,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"首站",data.firstEntName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"销方统一社会信用代码",data.sellerUniscid,false,type));
        // The first constructor argument is the row type. These two rows use SINGLE_TEXT_SHOW_SELF
        // instead of SINGLE_TEXT_SHOW, so swapping the constant changes which kind of row they
        // become.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"联系人",data.contact,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"联系电话",data.contactNumber,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"涉及企业信息"));

        // Positions are set only after the last add, so each item's position equals its final
        // index. With a food-type row the closing title gets 12, and without one it gets 11. An
        // item appended after this loop would keep whatever position its constructor gave it.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取冷链食品详情的item
     */
    public static List<EditMultipleEntity> getColdChainFoodDetailItem(ColdChainEntity data,String type){
        // Builds product, enterprise and qualification sections from a ColdChainEntity, which must
        // be non-null because its fields are read directly. No row here is conditional, so the
        // list always has 13 items.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",data.goodsName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"条码",data.barcode,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"赣溯源条码",data.gsyBarcode,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商标",data.trademark,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"产地",data.origin,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"保质期",data.shelfLife + "天",false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"最小包装规格",data.specification,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"最小销售单位",data.minSaleUnit,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"企业信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产商名称",data.prodEntName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"统一社会信用代码",data.uniscid,false,type));
        // This closing title is the only title in this method built through the four-argument
        // form, with the flag and the tag. The qualification rows themselves are not added here.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"食品资质信息",false,type));

        // The 13 fixed rows receive positions 0 through 12.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取冷链食品详情的item
     */
    public static List<EditMultipleEntity> getColdChainFoodDetailItem(CompanyEntity entity,String type){
        // This overload takes a CompanyEntity, and Java chooses it by the compile-time type of the
        // first argument. It fills rows only from entname, regno, labelType, addr and createTime.
        // Its product, supplier and enterprise sections do not match the ColdChainEntity version
        // row for row.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商标",entity.labelType,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"产地",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产日期",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"保质期",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"规格",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"单位",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"供货商信息"));
        // The supplier section and the enterprise section below read the same two fields, so both
        // show identical values.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"企业名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"注册号",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"企业信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"企业名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"注册号",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"食品资质信息",false,type));

        // Sixteen items, so positions run 0 through 15.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取进口食品记录详情Item
     */
    public static List<EditMultipleEntity> getImportFoodRecordDetailItem(ColdChainEntity data, String tag) {
        // The tag parameter has the same role that type has in the other builders and is passed to
        // every value row. Values come only from entname, addr and createTime.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品大类",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品种类",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",data.addr,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"规格",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"单位",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"保质期",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"品牌",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"产地",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"省外供应商",data.createTime,false,tag));
        // The list closes with the 备案企业 title and adds no rows under it in this method.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"备案企业"));

        // Twelve items, positions 0 to 11.
        for(int i = 0;i <items.size();i++){
            items.get(i).position = i;
        }

        return items;
    }


    /**
     * 获取进口食品记录详情Item
     */
    public static List<EditMultipleEntity> getImportFoodRecordDetailItem(CompanyEntity data, String tag) {
        // Uses the same labels, order and field names as the ColdChainEntity overload; only the
        // parameter type differs. A change to one layout needs a matching change here if the two
        // screens are to stay alike.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品大类",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品种类",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",data.entname,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",data.addr,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"规格",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"单位",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"保质期",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"品牌",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"产地",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"省外供应商",data.createTime,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"备案企业"));

        for(int i = 0;i <items.size();i++){
            items.get(i).position = i;
        }

        return items;
    }


    /**
     * 获取第三方冷库详情Item
     */
    public static List<EditMultipleEntity> getThirdColdFoodDetailItem(ColdChainEntity entity , String type){
        // Builds the storage-info section from entname, delFlag, regno, addr and createTime, then
        // ends with a 备案企业列表 title. The raw delFlag value is shown for 是否私有 and is not mapped to
        // text.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"冷库信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"冷库名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"是否私有",entity.delFlag,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"统一社会信用代码",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"备案号",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"机构名称",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"地址",entity.createTime,false,type));
        // In this section only the operating-enterprise row uses SINGLE_TEXT_SHOW_SELF.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"冷库经营企业",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"联系人",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"联系电话",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"负责人",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"经度",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"维度",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"备案企业",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"储存类别",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"储存能力",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"备案企业列表"));

        // Seventeen items, positions 0 through 16.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取第三方冷库详情Item
     */
    public static List<EditMultipleEntity> getThirdColdFoodDetailItem(CompanyEntity entity , String type){
        // Uses the same rows, labels and field names as the ColdChainEntity overload, read from a
        // CompanyEntity instead.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"冷库信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"冷库名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"是否私有",entity.delFlag,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"统一社会信用代码",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"备案号",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"机构名称",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"地址",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"冷库经营企业",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"联系人",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"联系电话",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"负责人",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"经度",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"维度",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"备案企业",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"储存类别",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"储存能力",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"备案企业列表"));

        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取流入登记查询的item列表
     */
    public static List<EditMultipleEntity> getInflowTraceHeadItem(ColdChainEntity data , String tag){
        // Builds the inflow-registration query header: one title, ten value rows and a closing
        // 涉及企业信息 title, 12 items in all. Country of origin and entry port are stored as codes and
        // turned into labels through getEnumeration. The inspection weight goes through
        // StringUtil.getDecimalFormatStr before display.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"流入登记查询"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"检验证明单号",data.inspectionCertificateNo,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"收货人",data.receiver,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"发货人",data.deliver,false,tag));
        // origin is looked up in the SP_COUNTRY_OF_ORIGIN_LIST dictionary. If that dictionary was
        // never stored, or has no entry with this value, the row shows an empty string instead of
        // the raw code.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"原产国",getEnumeration("SP_COUNTRY_OF_ORIGIN_LIST",data.origin),false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"报检重量(KG)", StringUtil.getDecimalFormatStr(data.inspectionWeight),false,tag));
        // The entry port uses SP_ENTRY_PORT_LIST with the same fallback to an empty string.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"入境口岸",getEnumeration("SP_ENTRY_PORT_LIST",data.entryPort),false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"入境日期",data.entryDate,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"包装种类及数量",data.packageTypeNum,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"集装箱号",data.containerNo,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产批次号",data.batchNumber,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"涉及企业信息"));

        // Twelve items, positions 0 through 11.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 在缓存的字典中按 value 查找对应的 label，找不到时返回空串
     */
    private  static String getEnumeration(String dictType,String cd) {
        // Reads the dictionary stored under the key dictType through SaveUtils as a
        // DictTypeListEntity, which holds DictEntity value/label pairs. It is read again on every
        // call, since this class keeps no copy. If an entry's value equals cd, that entry's label
        // is the result.
        DictTypeListEntity type= SaveUtils.getObject(dictType, DictTypeListEntity.class);
        // A missing dictionary or a null dictList falls through to the empty-string result instead
        // of throwing.
        if (type!=null&&type.dictList!=null){
            for (DictEntity e:type.dictList){
                // A null cd matches nothing. Entries whose value is null
                // never match. With duplicate values, the first entry in list order wins.
                if (cd != null && cd.equals(e.value)){
                    return e.label;
                }
            }
        }
        // The result is the empty string, not null, so callers can put it straight into a row
        // value. An empty result looks the same whether the dictionary was missing or the code was
        // not found.
        return "";
    }

    /**
     * 获取食品流入信息详情items
     */
    public static List<EditMultipleEntity> getImportFoodInflowDetailItem(ColdChainEntity data , String tag){
        // Builds product, inspection-certificate and inflow sections, 27 items in all. One inflow
        // row changes both its label and its lookup with inflowType, but it is always added, so
        // the count stays fixed.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",data.barcode,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",data.goodsName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品大类",data.goodsLargeCategoryName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品中类",data.goodsMiddleCategoryName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"检验检疫证明"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"检疫证明单号",data.inspectionCertificateNo,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"收货人",data.receiver,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"发货人",data.deliver,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"原产地",getEnumeration("SP_COUNTRY_OF_ORIGIN_LIST",data.origin),false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"报检质量(KG)", StringUtil.getDecimalFormatStr(data.inspectionWeight),false,tag));
        // The entry port label is resolved once into port. It is empty when SP_ENTRY_PORT_LIST
        // lacks the code.
        String port = getEnumeration("SP_ENTRY_PORT_LIST",data.entryPort);
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"入境口岸",port,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"入境日期",data.entryDate,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"包装种类及数量",data.packageTypeNum,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"集装箱号",data.containerNo,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"生产批次",data.batchNumber,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"流入信息"));
        // Only inflowType "1" counts as a port inflow; null or any other value is shown as 省市.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流入类型","1".equals(data.inflowType)?"口岸" : "省市",false,tag));
        // The same "1" test picks both the label and the dictionary. "1" gives 流入口岸 looked up in
        // SP_ENTRY_PORT_LIST, and anything else gives 流入省市 looked up in SP_PROVINCE_CODE_LIST;
        // both read inflowPort. Keep the tests on this row and the previous one in step, or the
        // type, label and lookup could disagree.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"1".equals(data.inflowType) ? "流入口岸" : "流入省市","1".equals(data.inflowType) ? getEnumeration("SP_ENTRY_PORT_LIST",data.inflowPort) : getEnumeration("SP_PROVINCE_CODE_LIST",data.inflowPort),false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流入日期",data.inflowDate,false,tag));
        // The inflow weight is formatted through StringUtil.getDecimalFormatStr, like the
        // inspection weight above.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"流入重量(KG)",StringUtil.getDecimalFormatStr(data.inflowWeight),false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"流入企业名称",data.inflowEntName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"来源企业名称",data.sourceEntName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流入冷库",data.inflowColdStorage,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"来源冷库",data.sourceColdStorage,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流入冷库所属企业",data.inflowColdStorageEntName,false,tag));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"来源冷库所属企业",data.sourceColdStorageEntName,false,tag));

        // Twenty-seven items, positions 0 through 26.
        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }
        return items;
    }

    /**
     * 获取食品流出信息Items
     */
    public static List<EditMultipleEntity> getFoodFlowOutDetailItem(ColdChainEntity data, String type){
        // Builds the food and outflow sections, 16 items with positions 0 to 15. Only the
        // destination province is resolved through getEnumeration, against SP_PROVINCE_CODE_LIST.
        // Every other value is shown as stored in data.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"食品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品条码",data.barcode,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品名称",data.goodsName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"销货生产日期",data.proDate,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"流出信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"检疫证明单号",data.inspectionCertificateNo,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产批次号",data.batchNumber,false,type));
        // provinceTo falls back to an empty string when the province dictionary has no matching
        // value.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向省份",getEnumeration("SP_PROVINCE_CODE_LIST",data.provinceTo),false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向企业信用代码",data.entRgenoTo,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"去向企业名称",data.entNameTo,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流出冷库",data.outflowColdStorage,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流出冷库所属企业",data.coldStorageOutEntName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向冷库",data.coldStorageTo,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向冷库所属企业",data.coldStorageToEntName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"商品所属企业",data.goodsEntName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"流出质量(KG)",data.outWeight,false,type));

        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }

        return items;
    }

    /**
     * 获取食品流出信息Items
     */
    public static List<EditMultipleEntity> getFoodFlowOutDetailItem(CompanyEntity entity, String type){
        // This CompanyEntity overload has the same section titles and 16 items, but some labels
        // and rows differ from the ColdChainEntity version. It shows 食品编码 and 检疫单号, and puts 去向冷库
        // before 流出冷库所属企业. No dictionary lookup is applied.
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"食品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品编码",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"食品名称",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"销货生产日期",entity.createTime,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"流出信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"检疫单号",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产批次号",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向省份",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向企业信用代码",entity.regno,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"去向企业名称",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流出冷库",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向冷库",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"流出冷库所属企业",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"去向冷库所属企业",entity.entname,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"商品所属企业",entity.addr,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF,"流出质量(KG)",entity.addr,false,type));

        for(int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }

        return items;
    }

    /**
     * 获取冷链申诉详情Item
     */
    public static List<EditMultipleEntity> getColdAppealRecordDetailItem(ColdChainEntity entity, String type){
        // Builds the appeal-record detail in three sections, product, enterprise and review, and
        // adds a 处理 button only for records still awaiting review.
        List<EditMultipleEntity> items = new ArrayList<>();

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"商品信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品名称",entity.goodsName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生产日期",entity.proDate,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品编码",entity.barcode,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"商品追溯码",entity.traceabilityQrcode,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"生成时间",entity.generationTime,false,type));
        // The nested conditional maps qrcodeColor "0" to 黑色, "1" to 绿色, "2" to 黄色 and "3" to 红色.
        // Null or any other value falls through to 无. For example, "2" fails the first two tests
        // and yields 黄色.
        String colorName = "0".equals(entity.qrcodeColor) ? "黑色" : "1".equals(entity.qrcodeColor) ? "绿色" : "2".equals(entity.qrcodeColor) ? "黄色" : "3".equals(entity.qrcodeColor) ? "红色" : "无";
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"溯源码颜色",colorName,false,type));

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"企业信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"申请商户",entity.entName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"所属机构",entity.regionName,false,type));

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"审核信息"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"申请时间",entity.applyDate,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"审核状态",entity.statusName,false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW,"审核备注",entity.reviewedRemarks,false,type));

        // The button depends on the displayed status text, not a status code, so it appears only
        // when statusName is exactly 待审核. Any other text, or null, leaves the list at 14 items.
        if("待审核".equals(entity.statusName)){
            // When added, the button is the last item and receives position 14.
            items.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON,"处理",false,type));
        }

        for (int i = 0;i < items.size();i++){
            items.get(i).position = i;
        }

        return items;
    }

    /**
     * 获取冷链申诉处理Item
     */
    public static List<EditMultipleEntity> getColdAppealRecordHandlerItem(ColdChainEntity data,String type, Activity mActivity,String cur_name) {
        // A null record returns null instead of an empty list, so callers must check the result
        // before use. This is the only builder in the class that checks its input.
        if (data == null) {
            return null;
        }
        List<EditMultipleEntity> items = new ArrayList<>();
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "选择溯源码"));
        // Shows 无 when StringUtil.isEmptyStr reports the traceability code empty; otherwise it
        // shows the code itself.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "选择溯源码", StringUtil.isEmptyStr(data.traceabilityQrcode) ? "无" : data.traceabilityQrcode, false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", data.goodsName, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", data.barcode, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", data.proDate, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生成时间", data.generationTime, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "当前库存", data.curentStock, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "申诉内容"));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "问题类型", data.problemType, false, type));
        // Only recallFlag "0" reads 否; "1", null or any other value reads 是.
        String recall = "0".equals(data.recallFlag) ? "否":"是";
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否召回", recall, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "召回数量（千克）", data.recallQuantity, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "入集中监管仓数量（千克）", data.csNum, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "说明（500字内）", data.exp, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人姓名", data.contacts, false, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人电话", data.contactsTel, false, type));
        // These two FILE_LOOK_BUTTON rows carry 查看 as their value. This method attaches no action
        // to them.
        items.add(new EditMultipleEntity(EditMultipleEntity.FILE_LOOK_BUTTON,"销货：","查看",false,type));
        items.add(new EditMultipleEntity(EditMultipleEntity.FILE_LOOK_BUTTON,"进货：","查看",false,type));
        // The image row gets a one-element list holding evidenceUrl, so exactly one image entry is
        // set up. This is the only row that receives the Activity.
        List<EditMultipleEntity.ChildEntity> imgSource = new ArrayList<>();
        imgSource.add(new EditMultipleEntity.ChildEntity(false, data.evidenceUrl,true));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "证明材料", imgSource, false, mActivity, type));

        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核"));
        // The reviewer and result rows pass true for the flag that every other value row in the
        // class sets to false. The reviewer row shows cur_name as given, and the result row starts
        // empty.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核人", cur_name, true, type));
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核结果", "", true, type));
        // The remark row starts empty and receives 300, the same figure as the character limit in
        // its label. Change both together.
        items.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "审核备注(300字内)", "", false, type, 300));
        // The 确定 button ends the list.
        items.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定", false, type));

        // Numbering covers all 23 items, positions 0 through 22.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
        }
        return items;
    }

}
