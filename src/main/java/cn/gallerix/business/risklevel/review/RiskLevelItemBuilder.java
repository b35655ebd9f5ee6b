/*
 * Static builders that turn risk-level review data into flat lists of EditMultipleEntity rows for
 * a form. There are five: a photo-evidence upload row, the graded check items grouped two levels
 * deep, enterprise header rows (with or without a business-type menu), and reviewer information
 * rows. Each builder appends rows in display order, then writes every row's list index into its
 * position field before returning normally. buildRiskLevelItems groups results by checkPoint, then
 * by parentName inside each group, and sorts both levels by the numeric parentSerialNumber of each
 * group's first entry. The caller's photoList is handed to the rows it builds; in online mode it
 * is also appended with each item's picture paths.
 */
package cn.gallerix.business.risklevel.review;

import android.app.Activity;

import cn.gallerix.business.risklevel.bean.RiskLevelResultEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.CommonDataUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RiskLevelItemBuilder {
    /**
     * Private so the class is never instantiated; every builder is static.
     */
    private RiskLevelItemBuilder() {
        //default constructor
    }

    /**
     * Returns a one-row list: an image-upload row titled 拍照取证 that carries the caller's photoList
     * and itemType.
     */
    public static List<EditMultipleEntity> buildPhotoEvidence(List<EditMultipleEntity.ChildEntity> photoList, String itemType, Activity activity) {
        List<EditMultipleEntity> list = new ArrayList<>();
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "拍照取证", photoList, false, activity, itemType));
        // Numbers rows by list index; with the single row here, position becomes 0.
        for (int i = 0; i < list.size(); i++) {
            EditMultipleEntity entity = list.get(i);
            entity.position = i;
        }
        return list;
    }

    /**
     * Builds a centered title per checkPoint group, a numbered subtitle per parentName subgroup,
     * and one radio row per result entity. A null or empty riskLevelResult gives an empty list. A
     * failure while grouping by checkPoint shows a toast and returns the empty list. A failure
     * while grouping by parentName shows a toast and returns null, dropping the rows already
     * built.
     */
    public static List<EditMultipleEntity> buildRiskLevelItems(List<RiskLevelResultEntity> riskLevelResult, List<EditMultipleEntity.ChildEntity> photoList, String itemType, Activity activity, boolean isOnLine) {
        List<EditMultipleEntity> list = new ArrayList<>();

        // Counts subtitles across all checkPoint groups, so numbering continues rather than
        // restarting. If the first checkPoint has two parent groups, they become 1 and 2, and the
        // next checkPoint's first one becomes 3.
        int index = 0;
        //按各个条目的 checkPoint 内容进行分组
        Map<String, List<RiskLevelResultEntity>> checkPoint_groupMap = new HashMap<>();
        if (riskLevelResult != null && riskLevelResult.size() > 0){
            try {
                for (RiskLevelResultEntity bean : riskLevelResult) {
                    String groupKey = StringUtils.isEmpty(bean.checkPoint) ? "未知分组-checkPoint为空" : bean.checkPoint;
                    // The first bean seen for a key creates that key's list; later beans append to
                    // it, so input order is kept inside each group.
                    if (checkPoint_groupMap.containsKey(groupKey)) {
                        List<RiskLevelResultEntity> list_tmp = checkPoint_groupMap.get(groupKey);
                        list_tmp.add(bean);
                    } else {
                        List<RiskLevelResultEntity> list_tmp = new ArrayList<>();
                        // When StringUtils.isEmpty holds for the checkPoint, the bean is stored under this fixed
                        // key instead of its own checkPoint.
                        if (StringUtils.isEmpty(bean.checkPoint)){
                            list_tmp.add(bean);
                            checkPoint_groupMap.put("未知分组-checkPoint为空", list_tmp);
                        }else {
                            list_tmp.add(bean);
                            checkPoint_groupMap.put(bean.checkPoint, list_tmp);
                        }
                    }
                }
            }catch (Exception e){
                ToastUtils.showShort("根据checkPoint进行分组出现异常");
                return list;
            }

            // HashMap key order is arbitrary, so the sort below is the only thing that fixes group
            // order.
            Set<String> keys = checkPoint_groupMap.keySet();
            List<RiskLevelScoreEntity.SpentreviewVoBean> one_groupList = new ArrayList<>();
            for (String key : keys) {
                RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean = new RiskLevelScoreEntity.SpentreviewVoBean();
                //这里的 titleName 用于存放 checkPoint 的内容
                spentreviewVoBean.titleName = key;
                // The group takes its sort number from its first bean's parentSerialNumber, so
                // beans in one checkPoint group are expected to share it.
                spentreviewVoBean.titleNumber = checkPoint_groupMap.get(key).get(0).parentSerialNumber;
                spentreviewVoBean.templateList = checkPoint_groupMap.get(key);
                one_groupList.add(spentreviewVoBean);
            }
            if (one_groupList.size() > 0) {
                // Sorts by the integer value of titleNumber, so "10" comes after "9", where a
                // string compare would put it first. A null or non-numeric titleNumber throws
                // NumberFormatException out of the method, because this sort is outside the try.
                Collections.sort(one_groupList, new Comparator<RiskLevelScoreEntity.SpentreviewVoBean>() {
                    @Override
                    public int compare(RiskLevelScoreEntity.SpentreviewVoBean o1, RiskLevelScoreEntity.SpentreviewVoBean o2) {
                        //按序号的数值大小排序
                        int o1Value = Integer.valueOf(o1.titleNumber);
                        int o2Value = Integer.valueOf(o2.titleNumber);
                        // Collections.sort is stable, so groups with equal numbers keep the
                        // HashMap's iteration order.
                        return o1Value < o2Value ? -1 : o1Value == o2Value ? 0 : 1;
                    }
                });


                for (int i = 0; i < one_groupList.size(); i++) {
                    // The centered title shows the checkPoint text, or the fallback key when the
                    // checkPoint was empty.
                    list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_CENTER_SHOW, one_groupList.get(i).titleName));

                    //下面的数据来自于以 key 存放分类的数据集
                    RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean = one_groupList.get(i);
                    //此处需要再次按照 parentName 来分组，上面也是同理
                    Map<String, List<RiskLevelResultEntity>> parent_groupMap = new HashMap<>();
                    // Each group built above holds at least one bean, so this returns null only if
                    // the group data is altered in between.
                    if (spentreviewVoBean == null || spentreviewVoBean.templateList.size() <= 0){
                        return null;
                    }
                    try {
                        for (RiskLevelResultEntity bean : spentreviewVoBean.templateList) {
                            // The same empty-value fallback as the checkPoint grouping, keyed on
                            // parentName instead.
                            String parentKey = StringUtils.isEmpty(bean.parentName) ? "未知分组-parentName为空" : bean.parentName;
                            if (parent_groupMap.containsKey(parentKey)) {
                                List<RiskLevelResultEntity> list_tmp = parent_groupMap.get(parentKey);
                                list_tmp.add(bean);
                            } else {
                                List<RiskLevelResultEntity> list_tmp = new ArrayList<>();
                                if (StringUtils.isEmpty(bean.parentName)){
                                    list_tmp.add(bean);
                                    parent_groupMap.put("未知分组-parentName为空", list_tmp);
                                }else {
                                    list_tmp.add(bean);
                                    parent_groupMap.put(bean.parentName, list_tmp);
                                }
                            }
                        }
                    }catch (Exception e){
                        ToastUtils.showShort("根据parentName进行分组出现异常");
                        return null;
                    }

                    // Turns each parentName group into a bean whose titleName is the parentName
                    // and whose titleNumber comes from the group's first bean.
                    Set<String> parent_groupKeys = parent_groupMap.keySet();
                    List<RiskLevelScoreEntity.SpentreviewVoBean> two_groupList = new ArrayList<>();
                    for (String p_key : parent_groupKeys) {
                        RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean_p = new RiskLevelScoreEntity.SpentreviewVoBean();
                        //这里的 titleName 保存 parentName 的内容
                        spentreviewVoBean_p.titleName = p_key;
                        spentreviewVoBean_p.titleNumber = parent_groupMap.get(p_key).get(0).parentSerialNumber;
                        spentreviewVoBean_p.templateList = parent_groupMap.get(p_key);
                        two_groupList.add(spentreviewVoBean_p);
                    }
                    if (two_groupList.size() > 0) {
                        // The same numeric ordering as the outer groups, with the same exception
                        // on non-numeric numbers.
                        Collections.sort(two_groupList, new Comparator<RiskLevelScoreEntity.SpentreviewVoBean>() {
                            @Override
                            public int compare(RiskLevelScoreEntity.SpentreviewVoBean o1, RiskLevelScoreEntity.SpentreviewVoBean o2) {
                                //按序号的数值大小排序
                                int o1Value = Integer.valueOf(o1.titleNumber);
                                int o2Value = Integer.valueOf(o2.titleNumber);
                                return o1Value < o2Value ? -1 : o1Value == o2Value ? 0 : 1;
                            }
                        });


                        for (int j = 0; j < two_groupList.size(); j++) {
                            RiskLevelScoreEntity.SpentreviewVoBean voBean = two_groupList.get(j);
                            // Incremented before use, so the first subtitle reads "1 name".
                            index++;
                            list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, index + " " + voBean.titleName));

                            // Reassigned for every item; declared outside the loop only to hold
                            // the current item.
                            RiskLevelResultEntity riskLevelBean = null;
                            String radioString = null;
                            for (int k = 0; k < voBean.templateList.size(); k++) {
                                List<EditMultipleEntity.RadioChooseEntity> list_radio = new ArrayList<>();
                                riskLevelBean = voBean.templateList.get(k);
                                //以 内容序号 -> 内容 的形式来显示内容
                                StringBuilder builder = new StringBuilder();
                                // For serialNumber "1.1" and content "X" the row text is "1.1 X";
                                // a null field appears as "null".
                                builder.append(riskLevelBean.serialNumber).append(" ").append(riskLevelBean.content);
                                radioString = builder.toString();

                                // One radio option per score option, and each option carries the
                                // item's stored result. A null scoreoptionVoList throws here,
                                // outside any try.
                                for (int l = 0; l < riskLevelBean.scoreoptionVoList.size(); l++) {
                                    EditMultipleEntity.RadioChooseEntity radio = new EditMultipleEntity.RadioChooseEntity(riskLevelBean.scoreoptionVoList.get(l).value, riskLevelBean.scoreoptionVoList.get(l).key, riskLevelBean.scoreoptionVoList.get(l).score, riskLevelBean.scoreoptionVoList.get(l).label, riskLevelBean.result);
                                    list_radio.add(radio);
                                }
                                boolean notShow = false;
                                // level "2" marks the row notShow. A value for which StringUtils.isEmpty holds
                                // leaves it shown.
                                notShow = !StringUtils.isEmpty(riskLevelBean.level) && riskLevelBean.level.equals("2");

                                // Every online item adds its pictures to the same shared
                                // photoList, so the list accumulates across items. A resultPic of
                                // "a.jpg,b.jpg" adds two entries.
                                if (isOnLine) {
                                    String resultPic = riskLevelBean.resultPic;
                                    if (!StringUtils.isEmpty(resultPic)) {
                                        String[] pList = resultPic.split(",");
                                        for (String p : pList) {
                                            photoList.add(new EditMultipleEntity.ChildEntity(false, p, true));
                                        }
                                    }
                                }

                                // Stays 0 when no option label matches the result; matched
                                // positions start at 1.
                                int select_position = 0;
                                //检查结果的 result 字段可能是文字内容，而单选框由数字表示，因此另存一个 result 取值
                                String originS = riskLevelBean.result;
                                String chosenScore = null;
                                // Every option is checked, so if several labels equal result, the
                                // last one wins. With labels 符合 and 不符合 and result 不符合, originS
                                // becomes "2" and chosenScore becomes that option's score. With no match,
                                // originS keeps the raw result text and chosenScore stays null.
                                for (int l = 0; l < list_radio.size(); l++) {
                                    if (!StringUtils.isEmpty(riskLevelBean.result)) {
                                        if (riskLevelBean.result.equals(list_radio.get(l).label)) {
                                            select_position = l + 1;    //选中的位置，从 1 开始
                                            originS = "" + select_position;
                                            chosenScore = list_radio.get(l).score;
                                        }
                                    }
                                }
                                // If result is null, originS stays null, and originS + "" passes
                                // the text "null" to the row.
                                list.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_RISK_ITEM, radioString, chosenScore, riskLevelBean.result, riskLevelBean.id, notShow, list_radio, photoList, itemType, activity, originS + "", isOnLine));
                            }
                        }
                    }
                }
            }

            // Numbering runs after every row is added, so title and subtitle rows get positions
            // too, counted in the same sequence as the radio rows.
            for (int i = 0; i < list.size(); i++) {
                EditMultipleEntity entity = list.get(i);
                entity.position = i;
            }
        }
        return list;
    }

    /**
     * Editable variant. 主体业态 is a single-choice row built from menuList, preselected with the
     * resolved business type. The campus question starts at "-1" with options valued "1" and "2".
     * riskLevelScoreEntity and its spentreviewVo must be non-null, since both are dereferenced
     * without checks.
     */
    public static List<EditMultipleEntity> buildEnterpriseInfoWithMenu(String submitTime, Activity activity, RiskLevelScoreEntity riskLevelScoreEntity, String finalScore, List<CommonMenu> menuList) {
        List<EditMultipleEntity> list = new ArrayList<>();

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "主体信息"));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", riskLevelScoreEntity.entName, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", riskLevelScoreEntity.entAddr, false, submitTime, activity));
        // The business type text is resolved by CommonDataUtils from the entity's entType and
        // businessType.
        String businessType = CommonDataUtils.getCompanyBusinessTypeByType(riskLevelScoreEntity.entType, riskLevelScoreEntity.businessType);
        list.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "主体业态", true, submitTime, menuList, businessType, activity));
        String person = riskLevelScoreEntity.entPerson;
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", person, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", riskLevelScoreEntity.phone, false, submitTime, activity));
        // 上年度风险等级 uses the SINGLE_TEXT_SHOW_SELF row type, unlike the SINGLE_TEXT_SHOW rows above
        // it.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "上年度风险等级", riskLevelScoreEntity.lastYearEndLevel, false, submitTime, activity));
        List<EditMultipleEntity.RadioChooseEntity> questionList = new ArrayList<>();
        questionList.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "是"));
        questionList.add(new EditMultipleEntity.RadioChooseEntity("2", "2", "2", "否"));
        // The last argument is true here and false in buildEnterpriseInfo; the initial value "-1"
        // is fixed rather than read from the entity.
        list.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LONG, "校园及其周边100米范围内的食品销售者、餐饮服务经营者", questionList, "-1", submitTime, activity, true));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业风险信息"));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "静态风险因素量化分值", riskLevelScoreEntity.score, false, submitTime, activity));
        // The dynamic score comes from spentreviewVo.totalScore, while the static score comes from
        // the entity's own score field.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "动态风险因素量化分值", riskLevelScoreEntity.spentreviewVo.totalScore, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "风险等级得分", finalScore, false, submitTime, activity));
        for (int i = 0; i < list.size(); i++) {
            EditMultipleEntity entity = list.get(i);
            entity.position = i;
        }
        return list;
    }

    /**
     * Display variant of buildEnterpriseInfoWithMenu. The business type is plain text, and the
     * campus answer is preset from spvfoodrisk.haspeers, so spvfoodrisk must also be non-null.
     */
    public static List<EditMultipleEntity> buildEnterpriseInfo(String submitTime, Activity activity, RiskLevelScoreEntity riskLevelScoreEntity, String finalScore) {
        List<EditMultipleEntity> list = new ArrayList<>();

        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "主体信息"));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", riskLevelScoreEntity.entName, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", riskLevelScoreEntity.entAddr, false, submitTime, activity));
        String businessType = CommonDataUtils.getCompanyBusinessTypeByType(riskLevelScoreEntity.entType, riskLevelScoreEntity.businessType);
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "主体业态", businessType, false, submitTime, activity));
        String person = riskLevelScoreEntity.entPerson;
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", person, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", riskLevelScoreEntity.phone, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "上年度风险等级", riskLevelScoreEntity.lastYearEndLevel, false, submitTime, activity));
        List<EditMultipleEntity.RadioChooseEntity> questionList = new ArrayList<>();
        questionList.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "是"));
        // Here the 否 option uses "0" where the menu variant uses "2", so a stored haspeers of "0"
        // or "1" lines up with this list.
        questionList.add(new EditMultipleEntity.RadioChooseEntity("0", "2", "0", "否"));
        String haspeers = riskLevelScoreEntity.spvfoodrisk.haspeers;
        //默认为 "-1"  需要 "0" 和 "1"
        if (StringUtils.isEmpty(haspeers)) {
            haspeers = "-1";
        }
        // Rows after this one match the menu variant: the 企业风险信息 title and the three score rows.
        list.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LONG, "校园及其周边100米范围内的食品销售者、餐饮服务经营者", questionList, haspeers, submitTime, activity, false));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业风险信息"));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "静态风险因素量化分值", riskLevelScoreEntity.score, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "动态风险因素量化分值", riskLevelScoreEntity.spentreviewVo.totalScore, false, submitTime, activity));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "风险等级得分", finalScore, false, submitTime, activity));
        for (int i = 0; i < list.size(); i++) {
            EditMultipleEntity entity = list.get(i);
            entity.position = i;
        }
        return list;
    }

    /**
     * Rows for the reviewing side: unit, scorer, optional examiner, enterprise identity and
     * contact, then an inspection-time row. riskLevelScoreEntity must be non-null.
     */
    public static List<EditMultipleEntity> buildReviewInfo(String assessUnit, String assessName, String submitTime, Activity activity, RiskLevelScoreEntity riskLevelScoreEntity, boolean flashback) {
        List<EditMultipleEntity> list = new ArrayList<>();
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "评定单位", assessUnit, true, submitTime));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "评分人", assessName, true, submitTime));
        RiskLevelScoreEntity.SpvfoodriskBean spvfoodrisk = riskLevelScoreEntity.spvfoodrisk;
        // The 审核人 row appears only when spvfoodrisk exists and has a non-empty examineName. Every
        // later row shifts by one: 企业名称 lands at position 3 with it and at 2 without it.
        if (spvfoodrisk != null && !StringUtil.isEmptyStr(spvfoodrisk.examineName)) {
            list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核人", riskLevelScoreEntity.spvfoodrisk.examineName, true, submitTime));
        }
        // These rows pass no activity, unlike 联系电话 and 检查时间 below.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业名称", riskLevelScoreEntity.entName, true, submitTime));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", riskLevelScoreEntity.uniscid, true, submitTime));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业法人", riskLevelScoreEntity.entPerson, false, submitTime));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业地址", riskLevelScoreEntity.entAddr, false, submitTime));
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", riskLevelScoreEntity.phone, false, submitTime, activity));
        // The inspection time is filled with the current date from TimeUtil, not with a value from
        // the entity.
        list.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", TimeUtil.getCurrentDate(), true, submitTime, activity, true, false));
        // Positions are assigned after the optional examiner row is decided, so they always match
        // the final order.
        for (int i = 0; i < list.size(); i++) {
            EditMultipleEntity entity = list.get(i);
            entity.position = i;
        }
        return list;
    }

}
