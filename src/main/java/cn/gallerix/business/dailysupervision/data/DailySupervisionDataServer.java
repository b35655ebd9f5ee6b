/*
 * Turns supervision beans (company, check table, random check, rice sample and claim records) into
 * ordered lists of EditMultipleEntity rows, or in one case TextMultipleEntity rows, for form
 * screens. Each row carries a view type constant, a label and a value. The class holds no state:
 * every method is static, builds a fresh list, and most of them end by writing each row's index
 * into its position field. The check-table builders group template items into a HashMap by a name
 * field and sort the groups by the numeric serial of each group's first item. They then work out
 * each item's preselected radio type from its stored result and first score option, and append its
 * comma-separated result pictures to the caller's filepaths list, which every item row then
 * receives. The result and detail builders pack several values into one '#'-joined string for a
 * multiline row keyed "content" or "result".
 */
package cn.gallerix.business.dailysupervision.data;

import android.app.Activity;

import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.bean.RandomCheckEntity;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.ui.CheckClaimDetailActivity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.LicenceVoBean;
import cn.gallerix.core.bean.TextMultipleEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食品安全监督管理数据管理类
 */
public class DailySupervisionDataServer {

    /**
     * Private so the class cannot be instantiated; callers use only the static builders.
     */
    private DailySupervisionDataServer() {
    }

    /**
     * Builds the licence section: one title row followed by six rows read straight from vo. The
     * editable rows and the show-only rows differ only in their view type constant, and all six
     * get the same dataModule. vo must be non-null, and context is not used here.
     */
    public static List<EditMultipleEntity> getCheckLicenceItems(CompanyEntity vo, String dataModule, Activity context) {
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "许可证信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业许可证信息", vo.entname, true, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系人", vo.fzr, true, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", vo.regno, true, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", vo.distance, true, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系方式", vo.linktel, true, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "地址", vo.addr, true, dataModule));
        // Positions are written last, once the list is complete, so each row's position equals its
        // final index (0 for the title, 6 for the address here). A row added after this loop would
        // keep its default position.
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /**
     * Builds a check-table form. When entity is given, an enterprise header and a "不符合项" title
     * come first. The checklist items are then grouped by parentName, the groups are sorted by
     * serial number, and one GROUP_RADIO_TITLE_ITEM row is emitted per item with a preselected
     * radio type. When isCheck is true, the item's stored pictures are also appended to filepaths.
     * isMulti only switches the name and time rows between editable and show-only.
     */
    public static List<EditMultipleEntity> getCheckTableItems(CheckTableEntity entity, List<CheckTableEntity.TemplateListBean> checklist, List<EditMultipleEntity.ChildEntity> filepaths, String dataModule, Activity context, boolean isMulti, boolean isCheck) {
        List<EditMultipleEntity> resList = new ArrayList<>();
        // isEmptyType is the inverse of "entity was given". With no entity there is no header, so
        // each group instead gets its own title row in the loop below. With an entity, group
        // titles are left out.
        boolean isEmptyType = false;
        if (entity != null) {
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            if (isMulti) {
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", entity.entName, true, dataModule));
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "检查时间", entity.reviewTime, true, dataModule));
            } else {
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", entity.entName, true, dataModule));
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", entity.reviewTime, true, dataModule));
            }
            // The organisation is resolved from entity.orgcode here. The three-level variant below
            // resolves it from entity.regionCode instead.
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查机构", CommonDataUtils.getOrgNameByCode(entity.orgcode), true, dataModule));
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查人员", entity.reviewer, true, dataModule));
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "不符合项"));
            isEmptyType = false;
        } else
            isEmptyType = true;

        List<CheckTableEntity.TemplateListBean> tempLists = checklist;
        // Maps a parentName to the items that carry it. HashMap keeps no insertion order, so group
        // order is set later by the sort, not by the order of checklist.
        Map<String, List<CheckTableEntity.TemplateListBean>> getloadDataInfoMap = new HashMap<>();
        if (tempLists != null && tempLists.size() > 0)
            try {
                for (CheckTableEntity.TemplateListBean rowsBean : tempLists) {
                    // An item whose parentName is already a key joins that list. Otherwise a new
                    // one-item list is started for it.
                    if (getloadDataInfoMap.containsKey(rowsBean.parentName))
                        getloadDataInfoMap.get(rowsBean.parentName).add(rowsBean);
                    else {
                        List<CheckTableEntity.TemplateListBean> itemList = new ArrayList<>();
                        // An empty or null parentName is stored under a fixed placeholder key, so
                        // that group still gets a readable title when titles are shown.
                        if (StringUtils.isEmpty(rowsBean.parentName)) {
                            itemList.add(rowsBean);
                            getloadDataInfoMap.put("未知分组-parentName为空", itemList);
                        } else {
                            itemList.add(rowsBean);
                            getloadDataInfoMap.put(rowsBean.parentName, itemList);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while grouping is reported as a short toast. The rows built so far
                // (only the header, if entity was given) are returned unnumbered.
                ToastUtils.showShort("根据parentName进行分组出现异常");
                return resList;
            }


        // Wraps each group in a throwaway CheckTableEntity that only carries a title, a sort
        // number and its items for the loops below.
        List<CheckTableEntity> segmentList = new ArrayList<>();
        for (String key : getloadDataInfoMap.keySet()) {
            CheckTableEntity segment = new CheckTableEntity();
            segment.titleName = key;
            // A group's sort number is the parentSerialNumber of its first item. Every group holds
            // at least one item, because a list is only created together with its first entry.
            segment.titleNumber = getloadDataInfoMap.get(key).get(0).parentSerialNumber;
            segment.templateList = getloadDataInfoMap.get(key);
            segmentList.add(segment);
        }

        // With no checklist items there are no groups, and the header rows are returned without
        // the position pass at the end.
        if (segmentList.size() <= 0) {
            return resList;
        }
        // Collections.sort is stable, so groups whose numbers compare equal keep the HashMap's
        // iteration order.
        Collections.sort(segmentList, new Comparator<CheckTableEntity>() {        //排序
            public int compare(CheckTableEntity o1, CheckTableEntity o2) {
                try {
                    // Groups are compared as integers, so "10" sorts after "9" rather than before
                    // it as plain text would.
                    return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                } catch (NumberFormatException e) {
                    // A titleNumber that does not parse, including null, makes the pair compare as
                    // equal instead of aborting the sort.
                    return 0;
                }
            }
        });

        // Groups are emitted in sorted order, and each group's items keep the order they had in
        // checklist.
        for (int k=0;k<segmentList.size();k++){
            //重点项-一般项
            if (isEmptyType)
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, segmentList.get(k).titleName));           //重点项-一般项

            //子项目选择
            for (int i = 0; segmentList.get(k).templateList != null && i < segmentList.get(k).templateList.size(); i++) {
                // The visible title is the item's serial number, a space, and its content;
                // serialNumber "3.1" and content "台账" give "3.1 台账".
                String itemName = segmentList.get(k).templateList.get(i).content;
                String title=segmentList.get(k).templateList.get(i).serialNumber + " " + itemName;
                List<EditMultipleEntity.RadioChooseEntity> radioChooseEntities = new ArrayList<>();
                // Copies each score option into a RadioChooseEntity, including its answer and
                // isDefault, in list order. scoreoptionVoList must be non-null. The logic below
                // reads option 0, so it must also hold at least one entry.
                for (int l = 0; l < segmentList.get(k).templateList.get(i).scoreoptionVoList.size(); l++) {
                    radioChooseEntities.add(new EditMultipleEntity.RadioChooseEntity(segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).value,
                            segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).key,
                            segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).score,
                            segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).label,
                            segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).answer,
                            segmentList.get(k).templateList.get(i).scoreoptionVoList.get(l).isDefault));

                }
                // The radio type starts as "2". The branches below replace it whenever the item's
                // result or its first option's answer says otherwise.
                String type="2";
                boolean isimportant=false;
                // Only level "2" marks an item as important. An empty level or any other value
                // leaves it as a normal item.
                if (!StringUtils.isEmpty(segmentList.get(k).templateList.get(i).level)&&segmentList.get(k).templateList.get(i).level.equals("2"))        //重点项
                    isimportant=true;
                else
                    isimportant=false;
                // Pictures are collected only in check mode. They are appended to the caller's
                // filepaths list, so calling this twice with the same list adds each picture
                // twice.
                if (isCheck){
                    if (!StringUtils.isEmpty(segmentList.get(k).templateList.get(i).resultPic)){
                        String pics=segmentList.get(k).templateList.get(i).resultPic;
                        String[] urls=new String[]{};
                        // A comma-separated string adds one entry per part: "a.jpg,b.jpg" adds
                        // two. String.split drops trailing empty parts, so "a.jpg," adds only one.
                        // A string with no comma adds itself as a single entry.
                        if (pics.contains(",")) {
                            String[] items = pics.split(",");
                            urls = new String[items.length];
                            for (int j = 0; j < items.length; j++) {
                                urls[j] = items[j];
                                filepaths.add(new EditMultipleEntity.ChildEntity(false,urls[j],true));
                            }
                        } else {
                            urls = new String[]{pics};
                            filepaths.add(new EditMultipleEntity.ChildEntity(false,urls[0],true));
                        }
                    }
                }

                // With no stored result, the first option's answer and isDefault decide the state.
                // An empty answer gives type "1", or type "2" if isDefault is "2". Answer "1"
                // gives type "1", selected. Any other answer gives type "2", unselected.
                boolean isRadioSelect=false;
                if (StringUtils.isEmpty(segmentList.get(k).templateList.get(i).result)){
                    if (StringUtils.isEmpty(radioChooseEntities.get(0).answer)){           //空
                        type="1";
                        isRadioSelect=true;
                        // isDefault only matters when the first answer is empty. Of its values,
                        // only "2" changes the type, turning "1" into "2"; every path here leaves
                        // isRadioSelect true.
                        if (!StringUtils.isEmpty(radioChooseEntities.get(0).isDefault)){
                            if (radioChooseEntities.get(0).isDefault.equals("1")){         //默认勾
                                type="1";
                                isRadioSelect=true;
                            }else{
                                if (radioChooseEntities.get(0).isDefault.equals("2")){     //默认叉
                                    type="2";
                                    isRadioSelect=true;
                                }else{
                                    type="1";
                                    isRadioSelect=true;
                                }
                            }
                        }
                    }else{                                                 //非空
                        // A non-empty answer of "1" preselects type "1". Anything else, for
                        // example "0", gives type "2" with the radio left unselected.
                        if (radioChooseEntities.get(0).answer.equals("1")) {           //1-0
                            type="1";
                            isRadioSelect=true;
                        }
                        else{                                              //1-1
                            type="2";
                            isRadioSelect=false;
                        }

                    }

                }else{
                    // A stored result is used directly as the type, for example "3". The selection
                    // flag is false only when the first option has an answer other than "1".
                    type = segmentList.get(k).templateList.get(i).result;       // 1/2/3
                    if (!StringUtils.isEmpty(radioChooseEntities.get(0).answer))
                    {   //非空
                        if (radioChooseEntities.get(0).answer.equals("1")) {           //1-0
                            isRadioSelect=true;
                        }
                        else{                                              //1-1
                            isRadioSelect=false;
                        }
                    }else{
                        isRadioSelect=true;
                    }
                }
                // Each item row receives the same filepaths list reference, so pictures collected
                // from earlier items are also in the list handed to later rows.
                resList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_TITLE_ITEM, title,segmentList.get(k).templateList.get(i).remark,segmentList.get(k).templateList.get(i).result, segmentList.get(k).templateList.get(i).id,isimportant, radioChooseEntities, filepaths,dataModule, context,type,isCheck,isRadioSelect));
            }
        }
        // Numbering runs over the header rows, group titles and item rows alike, so positions
        // match the flat list index.
        for (int i = 0; i < resList.size(); i++) {
            resList.get(i).position = i;
        }
        return resList;
    }

    /**
     * Same header and row building as getCheckTableItems, but items are grouped on two levels:
     * first by checkPoint, then within each check point by parentName. With no entity, each level
     * adds its own title row. Option isDefault is ignored and no selection flag is computed.
     */
    public static List<EditMultipleEntity> getCheckTableItemsThree(CheckTableEntity entity, List<CheckTableEntity.TemplateListBean> checklist, List<EditMultipleEntity.ChildEntity> filepaths, String dataModule, Activity context, boolean isMulti, boolean isCheck) {
        List<EditMultipleEntity> resList = new ArrayList<>();
        boolean isEmptyType = false;
        if (entity != null) {
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
            if (isMulti) {
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "企业名称", entity.entName, true, dataModule));
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "检查时间", entity.reviewTime, true, dataModule));
            } else {
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", entity.entName, true, dataModule));
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", entity.reviewTime, true, dataModule));
            }
            // Unlike the single-level builder, the organisation name comes from entity.regionCode,
            // not orgcode.
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查机构", CommonDataUtils.getOrgNameByCode(entity.regionCode), true, dataModule));
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查人员", entity.reviewer, true, dataModule));
            resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "不符合项"));
            isEmptyType = false;
        } else
            isEmptyType = true;

        List<CheckTableEntity.TemplateListBean> tempLists = checklist;
        // First-level grouping by checkPoint. An empty checkPoint gets its own placeholder key,
        // and the group order is again set by the sort below.
        Map<String, List<CheckTableEntity.TemplateListBean>> getloadDataInfoMap = new HashMap<>();
        if (tempLists != null && tempLists.size() > 0)
            try {
                for (CheckTableEntity.TemplateListBean rowsBean : tempLists) {
                    if (getloadDataInfoMap.containsKey(rowsBean.checkPoint))
                        getloadDataInfoMap.get(rowsBean.checkPoint).add(rowsBean);
                    else {
                        List<CheckTableEntity.TemplateListBean> itemList = new ArrayList<>();
                        if (StringUtils.isEmpty(rowsBean.checkPoint)) {
                            itemList.add(rowsBean);
                            getloadDataInfoMap.put("未知分组-checkPoint为空", itemList);
                        } else {
                            itemList.add(rowsBean);
                            getloadDataInfoMap.put(rowsBean.checkPoint, itemList);
                        }
                    }
                }
            } catch (Exception e) {
                // A grouping failure shows a toast and returns the header rows built so far,
                // without positions.
                ToastUtils.showShort("根据checkPoint进行分组出现异常");
                return resList;
            }


        List<CheckTableEntity> segmentList = new ArrayList<>();
        for (String key : getloadDataInfoMap.keySet()) {
            CheckTableEntity segment = new CheckTableEntity();
            segment.titleName = key;
            // The first-level sort number is still taken from parentSerialNumber, the same field
            // the second level sorts on.
            segment.titleNumber = getloadDataInfoMap.get(key).get(0).parentSerialNumber;
            segment.templateList = getloadDataInfoMap.get(key);
            segmentList.add(segment);
        }

        if (segmentList.size() <= 0) {
            return resList;
        }
        // This comparator has no NumberFormatException catch, so every first-level titleNumber
        // must parse as an int for the sort to complete.
        Collections.sort(segmentList, new Comparator<CheckTableEntity>() {        //排序
            public int compare(CheckTableEntity o1, CheckTableEntity o2) {
                return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
            }
        });

        // Each check point is emitted in sorted order. With no entity it gets a centred title row,
        // and its parentName subgroups follow it.
        for (int k = 0; k < segmentList.size(); k++) {
            //重点项-一般项
            if (isEmptyType)
                resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_CENTER_SHOW, segmentList.get(k).titleName));           //重点项-一般项

            CheckTableEntity tempTable = segmentList.get(k);
            // A fresh map per check point, so parentName groups never merge across two check
            // points.
            Map<String, List<CheckTableEntity.TemplateListBean>> getloadDataInfoMap2 = new HashMap<>();
            // Returns null, discarding every row built so far, if a check point has no items.
            // Callers must be ready for null as well as a list.
            if (tempTable == null || tempTable.templateList.size() <= 0)
                return null;
            try {
                for (CheckTableEntity.TemplateListBean rowsBean : tempTable.templateList) {
                    if (getloadDataInfoMap2.containsKey(rowsBean.parentName))
                        getloadDataInfoMap2.get(rowsBean.parentName).add(rowsBean);
                    else {
                        List<CheckTableEntity.TemplateListBean> itemList = new ArrayList<>();
                        if (StringUtils.isEmpty(rowsBean.parentName)) {
                            itemList.add(rowsBean);
                            getloadDataInfoMap2.put("未知分组-parentName为空", itemList);
                        } else {
                            itemList.add(rowsBean);
                            getloadDataInfoMap2.put(rowsBean.parentName, itemList);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in the inner grouping also yields null, after the toast, rather than
                // the partial list.
                ToastUtils.showShort("根据parentName进行分组出现异常");
                return null;
            }


            // Second-level groups are built just like the first level, taking their sort number
            // from the first item's parentSerialNumber.
            List<CheckTableEntity> segmentList2 = new ArrayList<>();
            for (String key : getloadDataInfoMap2.keySet()) {
                CheckTableEntity segment = new CheckTableEntity();
                segment.titleName = key;
                segment.titleNumber = getloadDataInfoMap2.get(key).get(0).parentSerialNumber;
                segment.templateList = getloadDataInfoMap2.get(key);
                segmentList2.add(segment);
            }

            if (segmentList2.size() > 0) {
                // This comparator has no catch either, so subgroup serial numbers must also be
                // numeric.
                Collections.sort(segmentList2, new Comparator<CheckTableEntity>() {        //排序
                    public int compare(CheckTableEntity o1, CheckTableEntity o2) {
                        return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                    }
                });
                for (int j = 0; j < segmentList2.size(); j++) {
                    CheckTableEntity tempTable2 = segmentList2.get(j);
                    // Subgroup titles appear only when no entity header was built, matching the
                    // first-level rule.
                    if (isEmptyType)
                        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, tempTable2.titleName));
                    for (int i = 0; tempTable2.templateList != null && i < tempTable2.templateList.size(); i++) {
                        //子项目选择
                        String itemName = tempTable2.templateList.get(i).content;
                        String title = tempTable2.templateList.get(i).serialNumber + " " + itemName;
                        List<EditMultipleEntity.RadioChooseEntity> radioChooseEntities = new ArrayList<>();
                        // The options are built with the five-argument RadioChooseEntity
                        // constructor, so isDefault is not carried over. The first option must
                        // exist for the type decision below.
                        for (int l = 0; l < tempTable2.templateList.get(i).scoreoptionVoList.size(); l++) {
                            radioChooseEntities.add(new EditMultipleEntity.RadioChooseEntity(tempTable2.templateList.get(i).scoreoptionVoList.get(l).value,
                                    tempTable2.templateList.get(i).scoreoptionVoList.get(l).key,
                                    tempTable2.templateList.get(i).scoreoptionVoList.get(l).score,
                                    tempTable2.templateList.get(i).scoreoptionVoList.get(l).label,
                                    tempTable2.templateList.get(i).scoreoptionVoList.get(l).answer));

                        }
                        String type = "2";
                        boolean isimportant = false;
                        if (!StringUtils.isEmpty(tempTable2.templateList.get(i).level) && tempTable2.templateList.get(i).level.equals("2"))        //重点项
                            isimportant = true;
                        else
                            isimportant = false;
                        if (isCheck) {
                            if (!StringUtils.isEmpty(tempTable2.templateList.get(i).resultPic)) {
                                String pics = tempTable2.templateList.get(i).resultPic;
                                String[] urls = new String[]{};
                                if (pics.contains(",")) {
                                    String[] items = pics.split(",");
                                    urls = new String[items.length];
                                    // The inner index is j2 because j already counts subgroups in
                                    // the enclosing loop.
                                    for (int j2 = 0; j2 < items.length; j2++) {
                                        urls[j2] = items[j2];
                                        filepaths.add(new EditMultipleEntity.ChildEntity(false, urls[j2], true));
                                    }
                                } else {
                                    urls = new String[]{pics};
                                    filepaths.add(new EditMultipleEntity.ChildEntity(false, urls[0], true));
                                }
                            }
                        }

                        // Simpler rule than the single-level builder. With no result, an empty or
                        // "1" first answer gives type "1" and any other answer keeps "2". A stored
                        // result, for example "2", is used as is.
                        if (StringUtils.isEmpty(tempTable2.templateList.get(i).result)) {
                            if (StringUtils.isEmpty(radioChooseEntities.get(0).answer) || radioChooseEntities.get(0).answer.equals("1")) {
                                type = "1";
                            }
                        } else {
                            type = tempTable2.templateList.get(i).result;       // 1/2/3
                        }
                        // The row is built without a selection flag. Like the single-level
                        // builder, every item receives the same shared filepaths list.
                        resList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_TITLE_ITEM, title, tempTable2.templateList.get(i).remark, tempTable2.templateList.get(i).result, tempTable2.templateList.get(i).id, isimportant, radioChooseEntities, filepaths, dataModule, context, type, isCheck));
                    }

                }
            }
        }
        // Numbering covers the entity header, the check point titles, the subgroup titles and the
        // item rows in emitted order.
        for (int i = 0; i < resList.size(); i++) {
            resList.get(i).position = i;
        }
        return resList;
    }

    /**
     * Builds a remarks block of two titles followed by four identical SINGLE_TEXT_TITLE_SHOW rows.
     * Each has an empty label and vo.regno as its value, with flag false. vo must be non-null.
     */
    public static List<EditMultipleEntity> getCheckRemarksItems(CompanyEntity vo, String dataModule, Activity context) {
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "备注"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "说明"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SHOW, "", vo.regno, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SHOW, "", vo.regno, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SHOW, "", vo.regno, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_SHOW, "", vo.regno, false, dataModule));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /**
     * Builds the check result page. In step mode (isStep) it is the editable form, with the next
     * check number and signature rows per reviewer; otherwise it is a read-only record. isSign
     * makes step mode prefill the stored signatures, signing time and opinion. cibean, when given,
     * supplies the address and contact rows in place of the entity fields.
     */
    public static List<EditMultipleEntity> getDailyCheckResultItems2(CheckTableEntity entity, List<EditMultipleEntity.RadioChooseEntity> resultDatas, String result, List<EditMultipleEntity.ChildEntity> filePaths,
                                                                     String dataModule, Activity context, boolean isStep, boolean isSign, String signResult, String signOpinion, CompanyEntity cibean) {
        List<EditMultipleEntity> dataList = new ArrayList<>();

        // The enterprise name always comes from entity. Only the next four rows switch between
        // cibean and entity.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", entity.entName, false));
        if (cibean != null) {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", cibean.dom, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", cibean.linkman, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", cibean.linktel, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", cibean.permitNumber, false));
        } else {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", entity.entAddr, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", entity.entLinkman, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", entity.entPhone, false));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", entity.entLicno, false));
        }

        // An empty reviewNum counts as zero checks so far. A non-empty value must be an integer
        // string, because step mode parses it.
        String checkTime2;
        if (StringUtils.isEmpty(entity.reviewNum))
            checkTime2 = "0";
        else
            checkTime2 = entity.reviewNum;
        if (isStep) {
            // Step mode shows the check about to be made: reviewNum "2" gives "本年度第 3 次检查" and an
            // empty one gives "第 1 次". Read-only mode shows the stored count unchanged.
            int checkTime = Integer.parseInt(checkTime2) + 1;
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", "本年度" + "第 " + checkTime + " 次检查", false));
        } else
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", "本年度" + "第 " + checkTime2 + " 次检查", false));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查内容"));
        String checkKindNmae = "";
        // The check kind is turned into a display name for the content string. The detail builder
        // later puts the raw checkType code in that same field.
        checkKindNmae = CommonDataUtils.getCheckTypeNameByType(entity.checkType);
        String reiviewers = "";
        StringBuilder sReiviewers = new StringBuilder("");
        // Reviewer names are joined with commas, without a trailing comma: reviewers A and B give
        // "A,B". A null or empty reviewerList gives an empty string.
        if (entity.reviewerList != null && entity.reviewerList.size() > 0) {
            for (int i = 0; i < entity.reviewerList.size(); i++) {
                sReiviewers.append(entity.reviewerList.get(i).reviewer);
                String item = entity.reviewerList.get(i).reviewerLicNo;
                if (i != entity.reviewerList.size() - 1) {
                    sReiviewers.append(",");
                }
            }
        }
        reiviewers = sReiviewers.toString();
        int normalnum = 0;
        int keynum = 0;
        int projectnum = 0;
        // Counts default to 0 when empty; non-empty values must parse as int. reviewCount wins
        // when present. Otherwise the total is normal plus key items: normalNum "5" and pointNum
        // "2" give 7.
        if (!StringUtils.isEmpty(entity.normalNum))
            normalnum = Integer.parseInt(entity.normalNum);
        if (!StringUtils.isEmpty(entity.pointNum))
            keynum = Integer.parseInt(entity.pointNum);
        if (!StringUtils.isEmpty(entity.reviewCount))
            projectnum = Integer.parseInt(entity.reviewCount);
        else
            projectnum = normalnum + keynum;
        // Missing key or normal item lists are shown as "无" rather than as an empty field.
        String pointItem = "无";
        String normalItem = "无";
        if (!StringUtils.isEmpty(entity.points))
            pointItem = entity.points;
        if (!StringUtils.isEmpty(entity.normals))
            normalItem = entity.normals;

        // When source is "0", the key and normal item fields show the signResult and signOpinion
        // arguments instead of the entity's lists.
        if (!StringUtils.isEmpty(entity.source)) {
            if (entity.source.equals("0")) {
                pointItem = signResult;
                normalItem = signOpinion;
            }
        }

        // Fifteen fields joined by '#': organisation, reviewers, start and end time, check kind
        // name, table name, total count, key count and key items, key warning count and details,
        // normal count and items, normal warning count and details. Empty warning counts become
        // "0" and empty details "无".
        String content = entity.orgname + "#" + reiviewers + "#" + entity.reviewTime + "#" + entity.reviewEndTime + "#" + checkKindNmae + "#"
                + entity.tableName + "#" + projectnum + "#" + keynum + "#" + pointItem + "#" + ((StringUtils.isEmpty(entity.pointWarNum)) ? "0" : entity.pointWarNum) + "#" + ((StringUtils.isEmpty(entity.pointWars)) ? "无" : entity.pointWars) + "#" + normalnum + "#" + normalItem + "#" + (StringUtils.isEmpty(entity.normalWarNum) ? "0" : entity.normalWarNum) + "#" + ((StringUtils.isEmpty(entity.normalWars)) ? "无" : entity.normalWars);
        // The content row is keyed "content" and receives isStep, unlike the detail builder's
        // content row.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, content, false, "content", isStep));
        // Step mode, or a record whose source is "1", gets the result summary and the processing
        // radios. In read-only mode source must be non-null here, because equals is called on it.
        if (isStep || entity.source.equals("1")) {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查结果"));
            int pointNum = 0;
            int normalNum = 0;
            if (!StringUtils.isEmpty(entity.pointWarNum))
                pointNum = Integer.parseInt(entity.pointWarNum);
            if (!StringUtils.isEmpty(entity.normalWarNum))
                normalNum = Integer.parseInt(entity.normalWarNum);
            String pointDetail = (StringUtils.isEmpty(entity.pointWars) ? "无" : entity.pointWars);
            String normalDetail = (StringUtils.isEmpty(entity.normalWars)) ? "无" : entity.normalWars;
            // The result string is total warnings, key warnings, key details, normal warnings and
            // normal details: pointWarNum "1" and normalWarNum "2" give "3#1#…#2#…".
            String content2 = (pointNum + normalNum) + "#" + pointNum + "#" + pointDetail + "#" + normalNum + "#" + normalDetail;
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, content2, false, "result", context, isStep));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "处理结果"));
            // Step mode always preselects option "1" of resultDatas. Read-only mode shows the
            // result argument.
            dataList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", resultDatas, isStep ? "1" : result, dataModule, context, isStep));
        } else if (entity.checkType.equals("1")) {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查结果"));
            List<EditMultipleEntity.RadioChooseEntity> checkResultDatas = new ArrayList<>();
            checkResultDatas.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "符合"));
            checkResultDatas.add(new EditMultipleEntity.RadioChooseEntity("2", "2", "2", "基本符合"));
            checkResultDatas.add(new EditMultipleEntity.RadioChooseEntity("3", "3", "3", "不符合"));
            // An empty stored result becomes "-1", which matches none of the three fixed option
            // keys "1" to "3".
            String checkResult = StringUtils.isEmpty(entity.reviewResult) ? "-1" : entity.reviewResult;
            dataList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", checkResultDatas, checkResult, dataModule, context, isStep));
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "处理结果"));
            // entType "1" uses the caller's resultDatas. Any other type gets three fixed
            // processing options, with "-1" again standing for no stored choice.
            if (entity.entType.equals("1")) {
                dataList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", resultDatas, result, dataModule, context, isStep));
            } else {

                List<EditMultipleEntity.RadioChooseEntity> resultDatas2 = new ArrayList<>();
                resultDatas2.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "通过"));
                resultDatas2.add(new EditMultipleEntity.RadioChooseEntity("2", "2", "2", "书面限期整改"));
                resultDatas2.add(new EditMultipleEntity.RadioChooseEntity("3", "3", "3", "食品生产经营者立即停止食品生产经营活动"));
                String type = StringUtils.isEmpty(entity.handlingResult) ? "-1" : entity.handlingResult;
                dataList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LIST, "", resultDatas2, type, dataModule, context, isStep));
            }
        }
        // The photo row receives the caller's filePaths list and the isStep flag.
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "现场图片", filePaths, isStep, context, dataModule));
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查信息"));
        // In step mode, each reviewer gets a signature row keyed by their userId, prefilled with
        // their resignPic only when isSign is true. All signature rows in this method pass the
        // same 401 code.
        if (isStep && null != entity.reviewerList && entity.reviewerList.size() > 0) {
            for (int j = 0; j < entity.reviewerList.size(); j++) {
                String signpic = "";
                if (isSign)
                    signpic = entity.reviewerList.get(j).resignPic;
                dataList.add(new EditMultipleEntity(entity.reviewerList.get(j).userId, 401, entity.reviewerList.get(j).reviewer + "签名", "", "点击签名", signpic, true, true, dataModule, context, true));
            }
        }
        String filepath;
        String hintStr;
        // The enterprise signature row below takes its hint and picture from here. Step mode
        // prompts "点击签名" and shows fssignPic only when isSign; read-only mode shows fssignPic with
        // a blank hint.
        if (isStep) {
            hintStr = "点击签名";
            filepath = isSign ? entity.fssignPic : "";
        } else {
            hintStr = " ";
            filepath = entity.fssignPic;
            // Read-only mode adds one "执法人员签名" row per non-null reviewer, keyed by entity.entId
            // rather than by the reviewer's userId, and shows each stored resignPic.
            if (null != entity.reviewerList && entity.reviewerList.size() > 0) {        //执法人员的签名
                for (int j = 0; j < entity.reviewerList.size(); j++) {
                    CheckTableEntity.ReviewerLicNo check = entity.reviewerList.get(j);
                    if (check != null) {
                        dataList.add(new EditMultipleEntity(entity.entId, 401, "执法人员签名", "", " ", check.resignPic, isStep, true, dataModule, context, true));
                    }
                }
            }
        }

        String time;
        // Step mode shows the current date unless isSign, in which case the stored resignTime is
        // shown. Read-only mode uses the shorter constructor with the stored time.
        if (isStep) {
            time = TimeUtil.getCurrentDate();
            time = isSign ? entity.resignTime : time;
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "签字时间", time, true, dataModule, context, true));
        } else
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "签字时间", entity.resignTime, true));

        String opinion;
        // Step mode prefills "无意见" for a new signature, or the stored entOption when isSign.
        // Read-only mode always shows entOption.
        if (isStep) {
            opinion = isSign ? entity.entOption : "无意见";

        } else
            opinion = entity.entOption;
        dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "被检查单位意见", opinion, true, isStep));
        // The enterprise signature row is keyed by entId and is editable only in step mode.
        dataList.add(new EditMultipleEntity(entity.entId, 401, "法人或联系人签名", "", hintStr, filepath, isStep, true, dataModule, context, true));
        // Other recorded issues appear only in read-only mode, and only when the text is
        // non-empty.
        if (!isStep && !StringUtils.isEmpty(entity.otherIssue)) {
            dataList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "其他记录的问题", entity.otherIssue, false, isStep));
        }
        // Positions are numbered after every conditional row, so they stay contiguous whichever
        // branches ran.
        for (int i = 0; i < dataList.size(); i++)
            dataList.get(i).position = i;
        return dataList;

    }

    /**
     * Builds a plain text summary: one header with an empty value, then five label and value rows
     * from vo. The header uses code 2 and the other rows use code 1. No position field is set in
     * this method.
     */
    public static List<TextMultipleEntity> getDailyCheckItems(CompanyEntity vo) {
        List<TextMultipleEntity> data = new ArrayList<>();
        data.add(new TextMultipleEntity(2, "基本信息", ""));
        data.add(new TextMultipleEntity(1, "检查单位：", vo.entname));
        data.add(new TextMultipleEntity(1, "经营地址：", vo.addr));
        data.add(new TextMultipleEntity(1, "负责人：", vo.fzr));
        data.add(new TextMultipleEntity(1, "负责人电话：", vo.linktel));
        data.add(new TextMultipleEntity(1, "检查时间：", vo.createTime));
        return data;
    }

    /**
     * Read-only detail of a finished check: enterprise rows, signature information, then the same
     * '#' content and result strings that the result page builds. Here they come straight from
     * vo's fields.
     */
    public static List<EditMultipleEntity> getDailyCheckDetailItems(CheckTableEntity vo) {
        List<EditMultipleEntity> resList = new ArrayList<>();
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"企业信息"));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", vo.entName, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", vo.entLinkman, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "许可证编号", vo.entLicno, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查次数", vo.reviewNum, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", vo.entPhone, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", vo.entAddr, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"检查信息"));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "执法人员", vo.reviewer, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "签字时间", vo.resignTime, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法定代表人", vo.entLinkman, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "负责人签字时间", vo.fssignTime, false));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"检查内容"));
        // The fifteen '#'-separated fields that the "content" row reads, in the order of
        // getDailyCheckResultItems2. Here checkType is the raw code, not a name.
        String content = vo.orgname + "#" + vo.reviewer + "#" + vo.reviewTime + "#"
                + vo.reviewEndTime + "#" + vo.checkType + "#" + vo.tableName + "#"
                + vo.reviewCount + "#" + vo.pointNum + "#" + (StringUtils.isEmpty(vo.points) ? "无" : vo.points) + "#"
                + (StringUtils.isEmpty(vo.pointWarNum) ? "0" : vo.pointWarNum) + "#" + (StringUtils.isEmpty(vo.pointWars) ? "无" : vo.pointWars) + "#"
                + vo.normalNum + "#" + (StringUtils.isEmpty(vo.normals) ? "无" : vo.normals) + "#"
                + (StringUtils.isEmpty(vo.normalWarNum) ? "0" : vo.normalWarNum) + "#" + (StringUtils.isEmpty(vo.normalWars) ? "无" : vo.normalWars);
        // This content row uses the four-argument constructor, without the isStep flag that the
        // result page passes.
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, content, false, "content"));
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE,"检查结果"));
        // The warning counts default to 0 when empty, and non-empty values must be integer
        // strings.
        int pointne = 0;
        int normalne = 0;
        if (!StringUtils.isEmpty(vo.pointWarNum))
            pointne = Integer.parseInt(vo.pointWarNum);
        if (!StringUtils.isEmpty(vo.normalWarNum))
            normalne = Integer.parseInt(vo.normalWarNum);
        // Only the total uses the parsed counts. The two count fields are concatenated as raw
        // strings: pointWarNum "1" and normalWarNum "2" give "3#1#…#2#…".
        String result = (pointne + normalne) + "#" + vo.pointWarNum + "#"
                + (StringUtils.isEmpty(vo.pointWars) ? "无" : vo.pointWars) + "#" + vo.normalWarNum
                + "#" + (StringUtils.isEmpty(vo.normalWars) ? "无" : vo.normalWars);
        resList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_SHOW_CHECK, result, false, "result"));
        for (int i = 0; i < resList.size(); i++)
            resList.get(i).position = i;
        return resList;
    }

    /**
     * Builds the feedback detail page: enterprise rows, check content rows, then the feedback
     * section. Every row is built with flag false, and vo.checkPic is passed straight to the photo
     * row.
     */
    public static List<EditMultipleEntity> getFeedbackDetailItems(CheckTableEntity vo, String dataModule, Activity context) {
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", vo.entName, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "营业执照号", vo.entRegno, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法人", vo.entLinkman, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", vo.entPhone, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", vo.entAddr, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查内容"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查机构", vo.orgname, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查时间", vo.createTime, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查结果", vo.reviewResult, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "处理结果", vo.remediationStatus, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查人员", vo.entLinkman, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "监督结果反馈"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "整改时间", vo.createTime, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "反馈备注", vo.entName, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "反馈照片", vo.checkPic, false, dataModule));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", vo.handlingResult, false, dataModule)));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*抽样检测企业数据--详情*/
    public static List<EditMultipleEntity> getRandomCheckDetailItems(RandomCheckEntity bean) {
        // Read-only detail of a random check record. Every row is built with flag false, and
        // positions follow the order of the adds.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "抽查计划编号(CD86)", bean.raninsplanid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "抽查计划名称", bean.raninsplanname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "抽查任务编号(CD87)", bean.raninstaskid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "抽查任务名称", bean.raninstaskname, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽查类型", bean.raninstypename, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查机关", bean.insauth, false));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查完成日期", bean.createTime, false)));
        // The check items and the result use the multiline view, so long text is not shown on a
        // single line.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "抽查事项", bean.raninsitemname, false));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "检查结果",bean.raninscheckresname, false)));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "备注",bean.remark, false)));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*检查企业--照片取证*/
    public static List<EditMultipleEntity> getCheckImageItems(List<EditMultipleEntity.ChildEntity> filePaths, String dataModule, Activity context) {
        // Single-row list holding only the photo upload row. Its position is 0.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "现场图片", filePaths, false, context, dataModule));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*检查任务信息页面*/
    public static List<EditMultipleEntity> getCheckInformDetailItems(CheckTableEntity vo, String dataModule, Activity context) {
        // Check task information page. The start and end rows use SINGLE_TEXT_TIME with flags true
        // and false, and the remaining rows are show-only.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "被检查单位", vo.entName, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "最近登录系统时间", vo.lastLoginTime, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", vo.reviewAddr, false, dataModule));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "开始时间", vo.reviewTime, false, dataModule, context, true, false)));
        data.add((new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "结束时间", vo.reviewEndTime, false, dataModule, context, true, false)));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查地点", vo.reviewAddr, false, dataModule));

        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*检查任务信息页面--新增*/
    public static List<EditMultipleEntity> getCheckInformAddItems(CompanyEntity vo, String dataModule, Activity context, String type, List<CommonMenu> typedatas, List<CommonMenu> formatadatas, String formatah, String startTime, String endTime) {
        // New check task form. The check type row depends on type: "1" gives a chooser, "4" and
        // "5" give fixed text, and any other value adds no type row. type must be non-null for the
        // switch.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "被检查单位", vo.entName, false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "最近登录系统时间", "", false, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "地址", vo.dom, false, dataModule));
        // A switch on a String compares with equals, so a code such as "01" matches no case.
        switch (type) {
            case "1":
                data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "检查类型", true, dataModule, typedatas, "现场检查", context));
                // Only an enterprise whose entType is "3" also gets a check table chooser,
                // defaulting to "日常检查表". entType must be non-null when type is "1".
                if (vo.entType.equals("3"))
                    data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "检查表", true, dataModule, formatadatas, "日常检查表", context));
                break;
            case "4":
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查类型", "飞行检查", true, dataModule));
                break;
            case "5":
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检查类型", "学校食品安全检查", true, dataModule));
                break;
        }

        // The start time is the startTime argument, shown with a SINGLE_TEXT_SHOW row and two true
        // flags. endTime is not read here.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "开始时间", startTime, true, dataModule, context, true, true));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检查地点", formatah, true, dataModule));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*大米检测-新增*/
    public static List<EditMultipleEntity> getRiceSampleAddItems(CompanyEntity bean, String dataModule, Activity context,
                                                                 List<CommonMenu> licDatas, List<CommonMenu> tesfDatas, List<CommonMenu> tesfDatas2) {
        // Rice sampling form. With no bean, the unit fields start empty; otherwise they are
        // prefilled from the bean. Both cases are followed by the same sample section, which has
        // fixed choosers, the current date as production date and a photo row.
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位信息"));
        // A null bean gives blank editable unit fields. The licence type chooser still defaults to
        // "营业执照" in both cases.
        if (bean == null) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位名称", "", true));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位地址", "", true, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, dataModule, licDatas, "营业执照", context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", "", true, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "法定代表人", "", false, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系人", "", false, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "手机号", "", false, dataModule, context));
        } else {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位名称", bean.entName, true));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "单位地址", bean.businessAddr, true, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "证照类型", true, dataModule, licDatas, "营业执照", context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "统一社会信用代码", bean.uniscid, true, dataModule, context));
            // A known legal representative is shown read-only. An empty one stays an editable
            // field, so it can be filled in.
            if (StringUtils.isEmpty(bean.director))
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "法定代表人", "", false, dataModule, context));
            else
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法定代表人", bean.director, false, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "联系人", bean.contact, false, dataModule, context));
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "手机号", bean.contactTel, false, dataModule, context));
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "样品信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "样品类型", true, dataModule, tesfDatas, "大米", context));
        data.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "样品状态", true, dataModule, tesfDatas2, "预包装", context));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "样品名称", "", true, dataModule, context));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "生产企业", "", true, dataModule, context));
        // The production date starts at TimeUtil.getCurrentDate() and is shown in a
        // SINGLE_TEXT_TIME row.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "生产日期", TimeUtil.getCurrentDate(), true, dataModule, context, true, true));
        // The photo list starts with a single ChildEntity built with true, not empty.
        List<EditMultipleEntity.ChildEntity> file = new ArrayList<>();
        file.add(new EditMultipleEntity.ChildEntity(true));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "取样照片", file, false, context, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "备注", "", false, dataModule, context));
        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /*大米检测--详情*/
    public static List<EditMultipleEntity> getRiceSampleDetailItems(int type, RiceSampleEntity bean, String dataModule, Activity context) {
        // Rice sample detail. type 1 adds the full result and audit sections, but only when
        // sampleUnitStatus is "1". Any other type shows the result section, reduced to the
        // conclusion while testSummary is "0".
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "抽样基本信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样单编号", bean.sampleCode, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样日期", bean.sampleTime, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样单位", bean.sampleEntName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "抽样人", bean.samplePerson, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "被抽样单位信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "单位名称", bean.entName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "单位地址", bean.businessAddr, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "证照类型", CommonDataUtils.getCompanyLicTypeByType(bean.licType), false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", bean.uniscid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "法定代表人", bean.director, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", bean.contact, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "手机号", bean.contactTel, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "样品信息"));
        // Only code "1" maps to "大米" or "预包装". Every other value, null included, shows the
        // alternative text.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品类型", ("1".equals(bean.sampleType) ? "大米" : "其他粮食加工品"), false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品状态", ("1".equals(bean.sampleStatus) ? "预包装" : "散装"), false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品名称", bean.sampleName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产企业", bean.manufacturer, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "生产日期", bean.mfg, false));
        List<EditMultipleEntity.ChildEntity> file = new ArrayList<>();
        // sampleImg is split on commas into picture entries: "a.jpg,b.jpg" gives two. An empty
        // value leaves the list empty.
        String content = bean.sampleImg;
        if (!StringUtils.isEmpty(content)) {
            if (content.contains(",")) {
                String[] urls = content.split(",");
                for (String url : urls) {
                    file.add(new EditMultipleEntity.ChildEntity(false, url, true));
                }
            } else
                file.add(new EditMultipleEntity.ChildEntity(false, content, true));
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "取样照片", file, false, context, dataModule));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "备注", bean.sampleNote, false));

        String result = "";
        // testSummary must be non-null, because a String switch on null throws. Codes other than
        // "0", "1" and "2" leave the conclusion empty.
        switch (bean.testSummary) {
            case "0":
                result = "待检测";
                break;
            case "1":
                result = "阳性";
                break;
            case "2":
                result = "阴性";
                break;
        }


        switch (type) {
            case 1:
                // sampleUnitStatus must be non-null here. When it is anything but "1", type 1 adds
                // no result section at all.
                if (bean.sampleUnitStatus.equals("1")) {         //检测样品基本信息//检测数据信息//审核信息
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测项目", bean.testItem, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检测结果（mg/kg）", bean.testResult, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", result, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结果填报人", bean.informant, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "填报时间", bean.testTime, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
                    // The audit status is always shown as "待审核" with an empty note; no bean field
                    // is read for it.
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核状态", "待审核", false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_MULTILINE_EDIT, "审核说明", "", false));
                }
                break;
            default:
                // A testSummary of "0" shows only the conclusion row ("待检测"). Any other value
                // shows the test item, the value, the reporter and the time.
                if (bean.testSummary.equals("0")) {       //检测样品结论
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", result, false));
                } else {     //检测数据信息
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检测结果信息"));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "检测项目", bean.testItem, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "检测结果（mg/kg）", bean.testResult, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "样品结论", result, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "结果填报人", bean.informant, false));
                    data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "填报时间", bean.testTime, false));
                }
                break;
        }

        for (int i = 0; i < data.size(); i++)
            data.get(i).position = i;
        return data;
    }

    /**
     * Claim detail: enterprise base rows, then for each licence its type, dates and pictures, then
     * the status and claim sections, ending with a "确定" button row.
     */
    public static List<EditMultipleEntity> getCheckClaimDetailItems(RiceSampleEntity bean, CheckClaimDetailActivity context, String dataModule) {
        List<EditMultipleEntity> data = new ArrayList<>();
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业基本信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业名称", bean.entName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业类型", CommonDataUtils.getCompanyEntTypeNameByType(bean.entType), false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "注册时间", bean.regTime, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "统一社会信用代码", bean.uniscid, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "绑定手机号", bean.bindPhone, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "经营地址", bean.businessAddr, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "负责人", bean.director, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "邮箱", bean.email, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "联系人", bean.contact, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "联系电话", bean.contactTel, false));
        // provinceFlag "0" or "1" is mapped to local or out of province. Anything else, null
        // included, shows "无".
        String provinceFlag = "无";
        if ("0".equals(bean.provinceFlag))
            provinceFlag = "本省";
        else if ("1".equals(bean.provinceFlag))
            provinceFlag = "外省";
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "省份标识", provinceFlag, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管机构", bean.orgName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "生产品种", bean.businessItemName, false));
        // One group of four rows per licence: type, expiry, issue date and picture list. No
        // licence title is added when the list is null or empty.
        if (null != bean.licenseList && bean.licenseList.size() > 0) {
            data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "证照信息"));
            for (int i = 0; i < bean.licenseList.size(); i++) {
                LicenceVoBean licenceVoBean = bean.licenseList.get(i);
                String licTypeNameByType = CommonDataUtils.getCompanyLicTypeByType(licenceVoBean.licType);
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "证照类型", licTypeNameByType, false));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "失效时间", licenceVoBean.expireTime, false));
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "签发日期", licenceVoBean.issueDate, false));
                List<EditMultipleEntity.ChildEntity> file = new ArrayList<>();
                // picPathPro1 must be non-null. Each comma part becomes one picture: "x.jpg,y.jpg"
                // gives two entries, and an empty string gives one empty entry.
                String[] picPaths = licenceVoBean.picPathPro1.split(",");
                if (null != picPaths) {
                    for (String item : picPaths) {
                        file.add(new EditMultipleEntity.ChildEntity(false, item, true));
                    }
                }
                // The picture row's label is the licence type name followed by "图片", so licences
                // of the same type get identical labels.
                data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, licTypeNameByType + "图片", file, false, context, dataModule));
            }
        }
        // Known status codes map to names, and an empty or unknown code keeps "无". This check uses
        // StringUtil, not the blankj StringUtils used elsewhere.
        String statusName = "无";
        if (!StringUtil.isEmptyStr(bean.entStatus)) {
            switch (bean.entStatus) {
                case "0":
                    statusName = "待审核";
                    break;
                case "1":
                    statusName = "审核通过";
                    break;
                case "2":
                    statusName = "审核未通过";
                    break;
                case "3":
                    statusName = "锁定";
                    break;
                case "8":
                    statusName = "备案";
                    break;
                case "9":
                    statusName = "注销";
                    break;
            }
        }
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "审核信息"));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业状态", statusName, false));
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "认领信息"));
        // The claiming organisation is resolved from regionCode. The "监管机构" row above shows
        // bean.orgName directly.
        data.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "监管机构", CommonDataUtils.getOrgNameByCode(bean.regionCode), false));
        data.add(new EditMultipleEntity(EditMultipleEntity.FILE_BUTTON, "确定", false));

        // The button row is numbered too, so it is always the last position in the list.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).position = i;
        }
        return data;
    }


}
