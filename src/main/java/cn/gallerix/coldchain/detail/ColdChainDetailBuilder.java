/*
 * Turns one ColdChainEntity into an ordered list of EditMultipleEntity rows for one of several
 * detail screens: review, recall audit, product info, outflow, inflow, filing, inflow query, food
 * type and cold storage. The rows are section titles, read-only text rows, buttons, one image row
 * and one multiline edit row. Each public builder appends its rows in fixed display order. Some
 * coded fields become readable labels, either through inline string comparisons or through
 * getDict, which looks the code up in dictionary lists cached via SaveUtils. Each builder then
 * writes each row's list index into its position field. The class holds no state, and only
 * buildRecallItems checks its bean for null.
 */
package cn.gallerix.coldchain.detail;

import android.app.Activity;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static builders live here, and there are no fields, so separate calls share no data apart
 * from the cached dictionaries that getDict reads.
 */
public class ColdChainDetailBuilder {

    /**
     * The private constructor prevents instances, so every entry point is called statically.
     */
    private ColdChainDetailBuilder() {
    }

    /**
     * Builds the review screen: a product section, an enterprise section and a review section,
     * plus an action button while the review is still pending. bean must be non-null; a null bean
     * throws NullPointerException on the first field read. Title rows use the short constructor
     * and do not receive the tag, but every other row does.
     */
    public static List<EditMultipleEntity> buildReviewItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "商品信息"));
        // Field values are passed through unchanged, nulls included, so how an unset field renders
        // is decided by EditMultipleEntity, not here.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", bean.proDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", bean.barcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品追溯码", bean.traceabilityQrcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生成时间", bean.generationTime, false, mEditMultipleTAG));
        // Maps qrcodeColor codes "0" to "3" onto black, green, yellow and red. Any other value,
        // including null, keeps the default "无". Calling equals on the literal keeps a null code
        // safe. The four checks are independent, but the codes exclude each other, so at most one
        // assignment runs. For example, "2" gives "黄色".
        String colorCode = bean.qrcodeColor;
        String qrcode = "无";
        if ("0".equals(colorCode)) {
            qrcode = "黑色";
        }
        if ("1".equals(colorCode)) {
            qrcode = "绿色";
        }
        if ("2".equals(colorCode)) {
            qrcode = "黄色";
        }
        if ("3".equals(colorCode)) {
            qrcode = "红色";
        }
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "溯源码颜色", qrcode, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "申请商户", bean.entName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "所属机构", bean.regionName, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "申请时间", bean.applyDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", bean.statusName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核备注", bean.reviewedRemarks, false, mEditMultipleTAG));

        // The button is added only when statusName exactly equals "待审核". With any other status, or
        // a null one, the list has 14 rows (positions 0 to 13). A pending review gives 15 rows,
        // with the button at position 14.
        if ("待审核".equals(bean.statusName)) {
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "处理", false, mEditMultipleTAG));
        }

        // This loop runs after the last add so that each position equals the row's final index. A
        // row appended after the loop would get no position from it, and a row inserted before it
        // would renumber the rows that follow.
        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }

        return contentArray;
    }

    /**
     * Builds the recall audit form: a traceability and stock section, the appeal details with
     * attachments, and a review section that ends in a confirm button. A null bean returns null
     * rather than an empty list, so callers must check before use. activity is used only by the
     * image row, and userName fills the reviewer row.
     */
    public static List<EditMultipleEntity> buildRecallItems(ColdChainEntity bean, String mEditMultipleTAG, Activity activity, String userName) {
        if (bean == null) {
            return null;
        }
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "选择溯源码"));

        // Falls back to "无" whenever StringUtil.isEmptyStr reports the code as empty, so the first
        // detail row always shows some text.
        String traceabilityQrcode = "无";
        if (!StringUtil.isEmptyStr(bean.traceabilityQrcode)) {
            traceabilityQrcode = bean.traceabilityQrcode;
        }
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "选择溯源码", traceabilityQrcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", bean.barcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", bean.proDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生成时间", bean.generationTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "当前库存", bean.curentStock, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "申诉内容"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "问题类型", bean.problemType, false, mEditMultipleTAG));
        // Only an exact "0" in recallFlag shows "否". Every other value, including null or an empty
        // string, shows "是". For example, "1" shows "是", and so does a missing flag.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否召回", "0".equals(bean.recallFlag) ? "否" : "是", false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "召回数量（千克）", bean.recallQuantity, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "入集中监管仓数量（千克）", bean.csNum, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "说明（500字内）", bean.exp, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人姓名", bean.contacts, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人电话", bean.contactsTel, false, mEditMultipleTAG));
        // These two view rows carry only a label and the text "查看" and take no data from bean.
        // Whatever a tap opens is left to the code that handles the row.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.FILE_LOOK_BUTTON, "销货：", "查看", false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.FILE_LOOK_BUTTON, "进货：", "查看", false, mEditMultipleTAG));

        // The image row gets a one-element child list built from evidenceUrl. That value is
        // wrapped as is, even when it is null or empty.
        List<EditMultipleEntity.ChildEntity> mChildArrayPhoto = new ArrayList<>();
        mChildArrayPhoto.add(new EditMultipleEntity.ChildEntity(false, bean.evidenceUrl, true));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "证明材料", mChildArrayPhoto, false, activity, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核"));
        // These two review rows pass true for the boolean argument, where every earlier text row
        // passes false. The result row starts with an empty value rather than anything read from
        // bean.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核人", userName, true, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核结果", "", true, mEditMultipleTAG));
        // The trailing 300 matches the "(300字内)" in the label. If one of them changes, the other
        // has to change with it, or the form will state one limit and apply another.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "审核备注(300字内)", "", false, mEditMultipleTAG, 300));
        // The confirm button is always the last row. The list has a fixed 23 rows whatever the
        // bean holds, so this button sits at position 22.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定", false, mEditMultipleTAG));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the product info screen: product fields, manufacturer fields, then a closing
     * food-qualification heading. bean must be non-null. The result always has 13 rows, at
     * positions 0 to 12.
     */
    public static List<EditMultipleEntity> buildProductInfoItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "商品信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "条码", bean.barcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "赣溯源条码", bean.gsyBarcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商标", bean.trademark, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "产地", bean.origin, false, mEditMultipleTAG));
        // String concatenation always produces text ending in "天", so this row is never blank. If
        // shelfLife is a null reference, Java renders it as "null天".
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "保质期", bean.shelfLife + "天", false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "最小包装规格", bean.specification, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "最小销售单位", bean.minSaleUnit, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产商名称", bean.prodEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", bean.uniscid, false, mEditMultipleTAG));

        // This heading uses the constructor that also takes the flag and the tag, unlike the other
        // titles here. It is the final row, and nothing from this builder follows it.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "食品资质信息", false, mEditMultipleTAG));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    // Looks up the label for a value in the dictionary list cached under the given key.
    private static String getDict(String key, String valueFlag) {
        // Reads the cached DictTypeListEntity through SaveUtils each time it is called, so one
        // builder can trigger several cache reads. A null code matches no entry. If no cached
        // entity, no list, or no matching value is
        // found, the result is "". With duplicate values, the first entry in list order wins.
        DictTypeListEntity entity = SaveUtils.getObject(key, DictTypeListEntity.class);
        if (entity != null) {
            List<DictEntity> dicts = entity.dictList;
            if (dicts != null) {
                for (DictEntity dict : dicts) {
                    if (valueFlag != null && valueFlag.equals(dict.value)) {
                        // The label is returned exactly as stored, with no null check. A matching
                        // entry whose label is null therefore yields null rather than the ""
                        // fallback.
                        return dict.label;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds the outflow screen from food and outflow fields. bean must be non-null. The list
     * always has 16 rows, at positions 0 to 15. Unlike the inflow builders, outWeight is shown raw
     * rather than passed through StringUtil.getDecimalFormatStr.
     */
    public static List<EditMultipleEntity> buildOutflowItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "食品信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品条码", bean.barcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "销货生产日期", bean.proDate, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "流出信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检疫证明单号", bean.inspectionCertificateNo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产批次号", bean.batchNumber, false, mEditMultipleTAG));

        // The destination province code is shown only through its dictionary label. If the
        // province list is not cached or has no matching code, the row is empty and the raw code
        // is never displayed.
        String provinceTo = bean.provinceTo;
        String provinceDesc = getDict("SP_PROVINCE_CODE_LIST", provinceTo);
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "去向省份", provinceDesc, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "去向企业信用代码", bean.entRgenoTo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "去向企业名称", bean.entNameTo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流出冷库", bean.outflowColdStorage, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流出冷库所属企业", bean.coldStorageOutEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "去向冷库", bean.coldStorageTo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "去向冷库所属企业", bean.coldStorageToEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "商品所属企业", bean.goodsEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "流出质量(KG)", bean.outWeight, false, mEditMultipleTAG));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the inflow screen in three sections: product, inspection certificate and inflow
     * details. Three fields are translated through getDict: origin, entryPort and inflowPort. Both
     * weights go through StringUtil.getDecimalFormatStr. The list always has 27 rows, at positions
     * 0 to 26, whatever inflowType holds.
     */
    public static List<EditMultipleEntity> buildInflowItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "商品信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", bean.barcode, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品大类", bean.goodsLargeCategoryName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品中类", bean.goodsMiddleCategoryName, false, mEditMultipleTAG));


        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检验检疫证明"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检疫证明单号", bean.inspectionCertificateNo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "收货人", bean.receiver, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发货人", bean.deliver, false, mEditMultipleTAG));
        // Origin and entry port are looked up in two different dictionary keys. Each lookup reads
        // the cache again, and any miss leaves that row empty.
        String originDesc = getDict("SP_COUNTRY_OF_ORIGIN_LIST", bean.origin);
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "原产地", originDesc, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "报检质量(KG)", StringUtil.getDecimalFormatStr(bean.inspectionWeight), false, mEditMultipleTAG));
        String entryPortDesc = getDict("SP_ENTRY_PORT_LIST", bean.entryPort);
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入境口岸", entryPortDesc, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入境日期", bean.entryDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "包装种类及数量", bean.packageTypeNum, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "集装箱号", bean.containerNo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "生产批次", bean.batchNumber, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "流入信息"));
        // Only an exact "1" counts as a port inflow. Any other value, including null, is treated
        // as province or city.
        String inflowType = bean.inflowType;
        String value = "省市";
        if ("1".equals(inflowType)) {
            value = "口岸";
        }
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流入类型", value, false, mEditMultipleTAG));
        // The same "1" test chooses both the row label and the dictionary, and both branches look
        // up inflowPort. A port inflow reads SP_ENTRY_PORT_LIST. Anything else reads
        // SP_PROVINCE_CODE_LIST under the "流入省市" label. The inflowType check, the label choice and
        // this branch must stay in agreement if the codes change.
        String inflowLabel = "1".equals(inflowType) ? "流入口岸" : "流入省市";
        if ("1".equals(inflowType)) {
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, inflowLabel, getDict("SP_ENTRY_PORT_LIST", bean.inflowPort), false, mEditMultipleTAG));
        } else {
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, inflowLabel, getDict("SP_PROVINCE_CODE_LIST", bean.inflowPort), false, mEditMultipleTAG));
        }

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流入日期", bean.inflowDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "流入重量(KG)", StringUtil.getDecimalFormatStr(bean.inflowWeight), false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "流入企业名称", bean.inflowEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "来源企业名称", bean.sourceEntName, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流入冷库", bean.inflowColdStorage, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "来源冷库", bean.sourceColdStorage, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "流入冷库所属企业", bean.inflowColdStorageEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "来源冷库所属企业", bean.sourceColdStorageEntName, false, mEditMultipleTAG));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the filing screen: a product heading, ten text rows and a closing filing-enterprise
     * heading. That is 12 rows, at positions 0 to 11. bean must be non-null.
     */
    public static List<EditMultipleEntity> buildFilingItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "商品信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品大类", bean.entname, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品种类", bean.entname, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.entname, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", bean.addr, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "规格", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "单位", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "保质期", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "品牌", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "产地", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "省外供应商", bean.createTime, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "备案企业"));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the inflow query screen. It reuses the inspection rows of buildInflowItems with the
     * same dictionary keys and decimal formatting, then ends on an enterprise heading. The list
     * has 12 rows, at positions 0 to 11.
     */
    public static List<EditMultipleEntity> buildInflowQueryItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "流入登记查询"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检验证明单号", bean.inspectionCertificateNo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "收货人", bean.receiver, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "发货人", bean.deliver, false, mEditMultipleTAG));

        String originDesc = getDict("SP_COUNTRY_OF_ORIGIN_LIST", bean.origin);
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "原产国", originDesc, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "报检重量(KG)", StringUtil.getDecimalFormatStr(bean.inspectionWeight), false, mEditMultipleTAG));
        // Unlike buildInflowItems, this builder does the port lookup inline. A miss still gives an
        // empty row, because getDict returns "".
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入境口岸", getDict("SP_ENTRY_PORT_LIST", bean.entryPort), false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "入境日期", bean.entryDate, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "包装种类及数量", bean.packageTypeNum, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "集装箱号", bean.containerNo, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产批次号", bean.batchNumber, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "涉及企业信息"));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the food type screen: name, code, an optional food-type row, product details and
     * contacts, closing with an enterprise heading. bean must be non-null. The row count depends
     * on type, as the branch below shows.
     */
    public static List<EditMultipleEntity> buildFoodTypeItems(ColdChainEntity bean, String mEditMultipleTAG) {

        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "商品信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品名称", bean.goodsName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "商品编码", bean.barcode, false, mEditMultipleTAG));

        // Only codes "1", "2" and "3" add a "食品类型" row. Any other value, null included, adds none,
        // so every later row moves up one position. For example, "规格" is at position 4 when the
        // type is known and at position 3 when it is not.
        String typeDesc;
        String type = bean.type;
        if ("1".equals(type)) {
            typeDesc = "原料";
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品类型", typeDesc, false, mEditMultipleTAG));
        } else if ("2".equals(type)) {
            typeDesc = "产品";
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品类型", typeDesc, false, mEditMultipleTAG));
        } else if ("3".equals(type)) {
            typeDesc = "预包装";
            contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "食品类型", typeDesc, false, mEditMultipleTAG));
        }
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "规格", bean.specification, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "产地", bean.origin, false, mEditMultipleTAG));
        // As in buildProductInfoItems, the "天" suffix is always appended, so an unset shelfLife
        // still produces text rather than a blank row.
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "保质期", bean.shelfLife + "天", false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "品牌", bean.trademark, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "首站", bean.firstEntName, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "销方统一社会信用代码", bean.sellerUniscid, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "联系人", bean.contact, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "联系电话", bean.contactNumber, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "涉及企业信息"));

        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

    /**
     * Builds the cold storage screen: a heading, fifteen text rows and a closing list heading.
     * That is 17 rows, at positions 0 to 16. bean must be non-null. Only the single row labelled
     * "冷库经营企业" uses SINGLE_TEXT_SHOW_SELF; every other text row uses SINGLE_TEXT_SHOW.
     */
    public static List<EditMultipleEntity> buildColdStorageItems(ColdChainEntity bean, String mEditMultipleTAG) {
        List<EditMultipleEntity> contentArray = new ArrayList<>();
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "冷库信息"));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "冷库名称", bean.entname, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "是否私有", bean.delFlag, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", bean.regno, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备案号", bean.regno, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "机构名称", bean.addr, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "冷库经营企业", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经度", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "维度", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备案企业", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "储存类别", bean.createTime, false, mEditMultipleTAG));
        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "储存能力", bean.createTime, false, mEditMultipleTAG));

        contentArray.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "备案企业列表"));

        // As in every builder, positions are stamped last, so this loop must stay after the final
        // add.
        for (int i = 0; i < contentArray.size(); i++) {
            contentArray.get(i).position = i;
        }
        return contentArray;
    }

}
