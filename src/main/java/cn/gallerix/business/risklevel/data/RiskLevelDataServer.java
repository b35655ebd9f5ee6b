/*
 * Builds the row lists for risk-level evaluation form screens from company and score entities.
 * Each static builder appends EditMultipleEntity rows (section titles, read-only values, editable
 * fields, radio groups, a picture row) in display order, then writes each row's list index into
 * its position field. getCheckTableItemsThree turns flat check results into a two-level tree: it
 * groups by checkPoint and then by parentName, sorts both levels by parentSerialNumber, and
 * numbers subgroups in one running sequence. When isFinal is true it also appends each item's
 * picture names to the caller's picture list, which getCheckImageItems can wrap in a single upload
 * row.
 */
package cn.gallerix.business.risklevel.data;

import android.app.Activity;

import cn.gallerix.business.risklevel.bean.RiskLevelEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelResultEntity;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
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
 * 风险等级评定 数据填充界面 静态
 */
public class RiskLevelDataServer {

    /**
     * Private, so the class is never instantiated and every builder is called statically.
     */
    private RiskLevelDataServer() {
    }

    /**
     * 填充静态评定添加界面
     *
     * @param riskLevelEntity 评定信息
     */
    public static List<EditMultipleEntity> getStaticsAddItems(String publicKey, Activity mContext, CompanyEntity companyEntity, RiskLevelEntity riskLevelEntity) {
        // companyEntity and riskLevelEntity must be non-null, since their fields are read without
        // checks.
        List<EditMultipleEntity> mList = new ArrayList<>();
        //企业信息
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", companyEntity.entname, false, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", companyEntity.regno, false, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业类型", companyEntity.entType, false, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "经营地址", companyEntity.addr, false, publicKey));
        //评定单位信息
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "评定单位信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "评定单位", true, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_EDIT, "检查人员签名", riskLevelEntity.staticriskExamineName, true, publicKey, mContext));
        // A null or empty stored time gives a time row with no value; otherwise the stored time is
        // passed through TimeUtil.cutTime before display.
        if (StringUtil.isEmptyStr(riskLevelEntity.staticriskTime)) {
            mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", true, publicKey, mContext));

        } else {
            mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", TimeUtil.cutTime(riskLevelEntity.staticriskTime), true, publicKey, mContext));
        }

        //静态检查表
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "检查表信息"));
        // Positions are written only after the last row (the check-table title, with no check rows
        // after it) is added. That way each row's position equals its final index in the returned
        // list.
        for (int i = 0; i < mList.size(); i++
        ) {
            mList.get(i).position = i;
        }
        return mList;
    }

    /**
     * 填充企业信息
     *
     * @param evaluateUnit   评定单位
     * @param evaluator      评定人
     * @param riskLevelScore 风险等级得分jsonobject
     */
    public static List<EditMultipleEntity> getRiskLevelDetailItems(String evaluateUnit, String evaluator, String publicKey, Activity mContext, RiskLevelScoreEntity riskLevelScore, boolean isFinal) {
        // riskLevelScore must be non-null, while spvfoodrisk may be null. In that case the
        // reviewer row is simply left out.
        List<EditMultipleEntity> mList = new ArrayList<>();
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "评定单位", evaluateUnit, true, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "评分人", evaluator, true, publicKey));
        // The reviewer row appears only when spvfoodrisk exists and has a non-empty examineName.
        // When it is present, every later row's position shifts by one.
        if (riskLevelScore.spvfoodrisk != null && !StringUtil.isEmptyStr(riskLevelScore.spvfoodrisk.examineName)) {
            mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "审核人", riskLevelScore.spvfoodrisk.examineName, true, publicKey));
        }

        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业名称", riskLevelScore.entName, true, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "统一社会信用代码", riskLevelScore.uniscid, true, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业法人", riskLevelScore.entPerson, false, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "企业地址", riskLevelScore.entAddr, false, publicKey));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系电话", riskLevelScore.phone, false, publicKey, mContext));
        // The check time is always today's date from TimeUtil.getCurrentDate(), not a value stored
        // in riskLevelScore.
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TIME, "检查时间", TimeUtil.getCurrentDate(), true, publicKey, mContext, true, false));
        for (int i = 0; i < mList.size(); i++
        ) {
            mList.get(i).position = i;
        }
        return mList;
    }

    /**
     * 填充静态检查表详情
     *
     * @param mResultBeans 静态检查表结果jsonArray
     * @param arrayList    图片展示listData->All
     */
    public static List<EditMultipleEntity> getCheckTableItemsThree(List<RiskLevelResultEntity> mResultBeans, List<EditMultipleEntity.ChildEntity> arrayList, String publicKey, Activity mContext, boolean isFinal) {
        // Returns an empty list for null or empty input, and also when the checkPoint grouping
        // throws. The parentName-level failure paths return null instead, so callers must handle
        // both an empty list and null.
        List<EditMultipleEntity> mList = new ArrayList<>();
        Map<String, List<RiskLevelResultEntity>> listMap = new HashMap<>();
        if (mResultBeans != null && mResultBeans.size() > 0) {
            try {

                // Results with a null or empty checkPoint share one placeholder key, so they form
                // a single group instead of being dropped.
                for (RiskLevelResultEntity mResultBean : mResultBeans) {
                    // 没有checkPoint的检查项归入同一个未知分组
                    String groupKey = StringUtils.isEmpty(mResultBean.checkPoint) ? "未知分组-checkPoint为空" : mResultBean.checkPoint;
                    if (listMap.containsKey(groupKey)) {
                        listMap.get(groupKey).add(mResultBean);
                    } else {
                        List<RiskLevelResultEntity> tempList = new ArrayList<>();
                        tempList.add(mResultBean);
                        listMap.put(groupKey, tempList);
                    }
                }
            } catch (Exception error) {
                // Any exception while grouping, such as a null element in mResultBeans, shows a
                // short toast and returns the list, which is still empty at this point.
                ToastUtils.showShort("根据checkPoint进行分组出现异常");
                return mList;
            }
            //map分组转list
            ArrayList<RiskLevelScoreEntity.SpentreviewVoBean> list = new ArrayList<>();
            // HashMap iteration order is not defined, which is why the groups are copied into a
            // list and sorted below.
            for (String key : listMap.keySet()) {
                RiskLevelScoreEntity.SpentreviewVoBean remarkData = new RiskLevelScoreEntity.SpentreviewVoBean();
                remarkData.titleName = key;
                // A group's sort number is the parentSerialNumber of its first item, i.e. the item
                // that created the group.
                remarkData.titleNumber = listMap.get(key).get(0).parentSerialNumber;
                remarkData.templateList = listMap.get(key);
                list.add(remarkData);
            }
            if (list.size() > 0) {
                //排序
                Collections.sort(list, new Comparator<RiskLevelScoreEntity.SpentreviewVoBean>() {
                    @Override
                    public int compare(RiskLevelScoreEntity.SpentreviewVoBean o1, RiskLevelScoreEntity.SpentreviewVoBean o2) {
                        // Compares the numbers as ints, so "10" sorts after "9". Every titleNumber
                        // must parse as a base-10 int, or Integer.valueOf throws
                        // NumberFormatException outside the try blocks.
                        return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                    }
                });
            }
            //展示抬头序号
            int xuhao = 0;
            // xuhao is declared before this loop, so subgroup numbers run on across all checkPoint
            // groups. For example, two subgroups under the first group and one under the second
            // are numbered 1, 2 and 3.
            for (int i = 0; i < list.size(); i++) {
                // Each checkPoint group opens with a centered title row carrying its key, and its
                // parentName subgroups follow directly after.
                mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE_CENTER_SHOW, list.get(i).titleName));
                RiskLevelScoreEntity.SpentreviewVoBean mTemplateListBean = list.get(i);
                Map<String, List<RiskLevelResultEntity>> listSubMap = new HashMap<>();
                // Groups are created holding one item and only grow, so this test does not pass
                // for groups built above. If it ever does, the method returns null and drops the
                // rows built so far.
                if (mTemplateListBean == null || mTemplateListBean.templateList.size() <= 0) {
                    return null;
                } else {
                    try {

                        // Same grouping as the outer level but within one checkPoint group, keyed
                        // by parentName, with empty names collected under their own placeholder
                        // key.
                        for (RiskLevelResultEntity mResultBean : mTemplateListBean.templateList) {
                            // 没有parentName的检查项归入同一个未知分组
                            String subKey = StringUtils.isEmpty(mResultBean.parentName) ? "未知分组-parentName为空" : mResultBean.parentName;
                            if (listSubMap.containsKey(subKey)) {
                                listSubMap.get(subKey).add(mResultBean);
                            } else {
                                List<RiskLevelResultEntity> tempList = new ArrayList<>();
                                tempList.add(mResultBean);
                                listSubMap.put(subKey, tempList);
                            }
                        }
                    } catch (
                            Exception error) {
                        ToastUtils.showShort("根据parentName进行分组出现异常");
                        return null;
                    }
                    //map分组转list
                    ArrayList<RiskLevelScoreEntity.SpentreviewVoBean> subGroupList = new ArrayList<>();
                    for (String key : listSubMap.keySet()) {

                        RiskLevelScoreEntity.SpentreviewVoBean remarkData = new RiskLevelScoreEntity.SpentreviewVoBean();
                        remarkData.titleName = key;
                        // Subgroups sort by the same parentSerialNumber field as the outer groups,
                        // read from each subgroup's first item.
                        remarkData.titleNumber = listSubMap.get(key).get(0).parentSerialNumber;
                        remarkData.templateList = listSubMap.get(key);
                        subGroupList.add(remarkData);

                    }
                    if (subGroupList.size() > 0) {
                        //排序
                        Collections.sort(subGroupList, new Comparator<RiskLevelScoreEntity.SpentreviewVoBean>() {
                            @Override
                            public int compare(RiskLevelScoreEntity.SpentreviewVoBean o1, RiskLevelScoreEntity.SpentreviewVoBean o2) {
                                return Integer.valueOf(o1.titleNumber).compareTo(Integer.valueOf(o2.titleNumber));
                            }
                        });
                        for (int j = 0; j < subGroupList.size(); j++) {
                            RiskLevelScoreEntity.SpentreviewVoBean spentreviewVoBean = subGroupList.get(j);
                            xuhao++;
                            // Subgroup title row: with xuhao at 3 and titleName "A" it reads "3
                            // A".
                            mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, xuhao + " " + spentreviewVoBean.titleName));
                            for (int k = 0; k < spentreviewVoBean.templateList.size(); k++) {
                                String xuhaoStr = null;
                                RiskLevelResultEntity mTemplateListBean1 = spentreviewVoBean.templateList.get(k);
                                StringBuilder title = new StringBuilder();
                                // The item title is serialNumber, a space, then content.
                                // StringBuilder appends a null part as the text "null".
                                title.append(mTemplateListBean1.serialNumber).append(" ").append(mTemplateListBean1.content);
                                //选择题
                                List<EditMultipleEntity.RadioChooseEntity> spinnerList = new ArrayList<>();
                                //单选的布局
                                for (int n = 0; n < mTemplateListBean1.scoreoptionVoList.size(); n++) {
                                    // One radio option per scoreoptionVoList entry, in list order,
                                    // each given the item's current result. scoreoptionVoList must
                                    // be non-null for this loop to run.
                                    spinnerList.add(new EditMultipleEntity.RadioChooseEntity(mTemplateListBean1.scoreoptionVoList.get(n).value, mTemplateListBean1.scoreoptionVoList.get(n).key, mTemplateListBean1.scoreoptionVoList.get(n).score, mTemplateListBean1.scoreoptionVoList.get(n).label, mTemplateListBean1.result));
                                }
                                // level 为 2 的检查项单独标记
                                boolean isLevelTwo = false;
                                // Only a level of exactly "2" sets isLevelTwo; an empty or any other
                                // level leaves it false.
                                if (!StringUtils.isEmpty(mTemplateListBean1.level) && mTemplateListBean1.level.equals("2")) {
                                    isLevelTwo = true;
                                }
                                // Pictures are collected only in final mode; otherwise arrayList
                                // is left untouched by this item.
                                if (isFinal) {
                                    //图片生成
                                    String tples = mTemplateListBean1.resultPic;
                                    if (!StringUtils.isEmpty(tples)) {
                                        // resultPic is a comma-separated list, so "a.jpg,b.jpg"
                                        // adds two entries. String.split drops trailing empty
                                        // pieces but keeps inner ones, so "a,,b" adds an empty
                                        // name.
                                        for (String tuple : tples.split(",")) {
                                            // Appends to the caller's arrayList, which therefore
                                            // gathers the pictures of every item in order. The
                                            // same list object is also handed to each item row
                                            // below.
                                            arrayList.add(new EditMultipleEntity.ChildEntity(false, tuple, true));
                                        }
                                    }
                                }

                                String jieguo = mTemplateListBean1.result;
                                String chosenScore = null;
                                // When result equals an option's label, jieguo becomes that
                                // option's 1-based index and chosenScore its score; for example, a
                                // match on the second option gives "2". With no match, jieguo
                                // keeps the raw result and chosenScore stays null. If several
                                // labels match, the last one wins.
                                for (int l = 0; l < spinnerList.size(); l++) {
                                    if (!StringUtils.isEmpty(mTemplateListBean1.result) && mTemplateListBean1.result.equals(spinnerList.get(l).label)) {
                                        jieguo = l + 1 + "";
                                        chosenScore = spinnerList.get(l).score;
                                    }
                                }
                                // When no option label matched, chosenScore is null and jieguo is
                                // the raw result. The jieguo + "" concatenation turns a null
                                // result into the text "null".
                                mList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_RISK_ITEM, title.toString(), chosenScore,
                                        mTemplateListBean1.result, mTemplateListBean1.id, isLevelTwo, spinnerList,
                                        arrayList, publicKey, mContext, jieguo + "", isFinal));
                            }
                        }

                    }

                }


            }
            // Renumbers the whole list so title rows and item rows alike carry their final index.
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++
                ) {
                    mList.get(i).position = i;
                }
            }

        }
        return mList;
    }

    /**
     * 添加信息添加评定等级页
     *
     * @param mLevel         风险等级得分
     * @param riskInfoEntity 主体业态选项
     */
    public static List<EditMultipleEntity> getFinalAddItems(String publicKey, Activity mContext, RiskLevelScoreEntity riskLevelScoreEntity, String mLevel, List<CommonMenu> riskInfoEntity) {
        // riskLevelScoreEntity and its spentreviewVo must be non-null, since totalScore is read
        // from it directly.
        List<EditMultipleEntity> mList = new ArrayList<>();
        //主体信息
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "主体信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", riskLevelScoreEntity.entName, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", riskLevelScoreEntity.entAddr, false, publicKey, mContext));
        // The business-type text is derived from entType and businessType by CommonDataUtils. It
        // is then passed as the current choice of the selectable row built from riskInfoEntity.
        String trueStr = CommonDataUtils.getCompanyBusinessTypeByType(riskLevelScoreEntity.entType, riskLevelScoreEntity.businessType);
        mList.add(new EditMultipleEntity(EditMultipleEntity.CHOOSE_SINGLE_ITEM, "主体业态", true, publicKey, riskInfoEntity, trueStr, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", riskLevelScoreEntity.entPerson, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", riskLevelScoreEntity.phone, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "上年度风险等级", riskLevelScoreEntity.lastYearEndLevel, false, publicKey, mContext));
        List<EditMultipleEntity.RadioChooseEntity> spinnerList = new ArrayList<>();
        // On this page the options carry value, key and score "1" for 是 and "2" for 否. The detail
        // page instead gives 否 value and score "0" with key "2".
        spinnerList.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "是"));
        spinnerList.add(new EditMultipleEntity.RadioChooseEntity("2", "2", "2", "否"));
        // The row starts at "-1", which matches neither option's value "1" or "2".
        mList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LONG, "校园及其周边100米范围内的食品销售者、餐饮服务经营者", spinnerList, "-1", publicKey, mContext, true));

        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业风险信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "静态风险因素量化分值", riskLevelScoreEntity.score, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "动态风险因素量化分值", riskLevelScoreEntity.spentreviewVo.totalScore, false, publicKey, mContext));
        // mLevel is displayed as given; no score is computed here.
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "风险等级得分", mLevel, false, publicKey, mContext));
        for (int i = 0; i < mList.size(); i++
        ) {
            mList.get(i).position = i;
        }
        return mList;
    }

    /**
     * 填充评定等级详情页
     *
     * @param mLevel 风险等级得分
     */
    public static List<EditMultipleEntity> getFinalDetailItems(String publicKey, Activity mContext, RiskLevelScoreEntity riskLevelScoreEntity, String mLevel) {
        // Read-only counterpart of getFinalAddItems. Both spvfoodrisk and spentreviewVo must be
        // non-null, because each is dereferenced.
        List<EditMultipleEntity> mList = new ArrayList<>();
        //主体信息
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "主体信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "企业名称", riskLevelScoreEntity.entName, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "地址", riskLevelScoreEntity.entAddr, false, publicKey, mContext));
        String trueStr = CommonDataUtils.getCompanyBusinessTypeByType(riskLevelScoreEntity.entType, riskLevelScoreEntity.businessType);
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "主体业态", trueStr, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系人", riskLevelScoreEntity.entPerson, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW, "联系方式", riskLevelScoreEntity.phone, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "上年度风险等级", riskLevelScoreEntity.lastYearEndLevel, false, publicKey, mContext));
        List<EditMultipleEntity.RadioChooseEntity> spinnerList = new ArrayList<>();
        spinnerList.add(new EditMultipleEntity.RadioChooseEntity("1", "1", "1", "是"));
        // Here 否 has value and score "0" but key "2", unlike the add page, which uses "2" for all
        // three.
        spinnerList.add(new EditMultipleEntity.RadioChooseEntity("0", "2", "0", "否"));
        // A null or empty haspeers falls back to "-1", the same start value the add page uses, so
        // the radio row is never given null.
        String hasPeers = riskLevelScoreEntity.spvfoodrisk.haspeers;
        if (StringUtils.isEmpty(hasPeers)) {
            hasPeers = "-1";
        }
        mList.add(new EditMultipleEntity(EditMultipleEntity.GROUP_RADIO_ITEM_LONG, "校园及其周边100米范围内的食品销售者、餐饮服务经营者", spinnerList, hasPeers, publicKey, mContext, false));

        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_TITLE, "企业风险信息"));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "静态风险因素量化分值", riskLevelScoreEntity.score, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "动态风险因素量化分值", riskLevelScoreEntity.spentreviewVo.totalScore, false, publicKey, mContext));
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_TEXT_SHOW_SELF, "风险等级得分", mLevel, false, publicKey, mContext));
        for (int i = 0; i < mList.size(); i++
        ) {
            mList.get(i).position = i;
        }

        return mList;
    }

    /**
     * 填充图片数据
     */
    public static List<EditMultipleEntity> getCheckImageItems(List<EditMultipleEntity.ChildEntity> arrayList, String publicKey, Activity mContext) {
        //图片数据填充
        List<EditMultipleEntity> mList = new ArrayList<>();
        // Wraps the caller's picture list in one upload row titled 拍照取证. This can be the same list
        // that getCheckTableItemsThree appends to in final mode.
        mList.add(new EditMultipleEntity(EditMultipleEntity.SINGLE_IMAGE_UPLOAD, "拍照取证", arrayList, false, mContext, publicKey));
        for (int i = 0; i < mList.size(); i++
        ) {
            mList.get(i).position = i;
        }
        return mList;
    }
}
