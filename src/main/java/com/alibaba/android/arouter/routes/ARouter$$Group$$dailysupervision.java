/*
 * Fills a caller-supplied map with the navigation table for the dailysupervision screens, turning
 * each path string into a RouteMeta that names the Activity class to open. The caller passes in
 * its own map, and any later lookup by path compares String keys exactly, so the key text is what
 * callers depend on. Each RouteMeta follows one seven-argument pattern. The path stored inside it
 * is a lower-cased copy of its key, so the two drift apart if only one of them is edited. Keys are
 * listed in ascending character-code order of their names.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.dailysupervision.ui.A4PrintPreviewActivity;
import cn.gallerix.business.dailysupervision.ui.A4PrinterConnectActivity;
import cn.gallerix.business.dailysupervision.ui.AddDailyCheckActivity;
import cn.gallerix.business.dailysupervision.ui.BlueToothConnectActivity;
import cn.gallerix.business.dailysupervision.ui.CanonPrintPreviewActivity;
import cn.gallerix.business.dailysupervision.ui.CheckClaimActivity;
import cn.gallerix.business.dailysupervision.ui.CheckClaimDetailActivity;
import cn.gallerix.business.dailysupervision.ui.CheckCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.CheckPositiveActivity;
import cn.gallerix.business.dailysupervision.ui.CompanyLeaveActivity;
import cn.gallerix.business.dailysupervision.ui.DailyCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.DailyFeedbackActivity;
import cn.gallerix.business.dailysupervision.ui.DailyFeedbackHistoryActivity;
import cn.gallerix.business.dailysupervision.ui.DailyLawPersonActivity;
import cn.gallerix.business.dailysupervision.ui.FeedbackDetailActivity;
import cn.gallerix.business.dailysupervision.ui.RandomCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.SignActivity;
import cn.gallerix.business.dailysupervision.ui.SuperviseCacheActivity;
import cn.gallerix.business.dailysupervision.ui.SuperviseCompanyActivity;
import cn.gallerix.business.dailysupervision.ui.SuperviseInspectActivity;
import cn.gallerix.business.dailysupervision.ui.SuperviseInspectSingleActivity;
import cn.gallerix.business.dailysupervision.ui.SuperviseTrackActivity;
import cn.gallerix.business.dailysupervision.ui.WholesaleCompanyActivity;
import cn.gallerix.business.dailysupervision.ui.WholesaleResultCompanyActivity;
import cn.gallerix.business.dailysupervision.ui.WholesaleResultWaitActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckImageActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckInformActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckPromptActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckResultActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckTableActivity;
import cn.gallerix.business.dailysupervision.ui.check.WholesaleCheckFragmentActivity;
import cn.gallerix.business.dailysupervision.ui.control.CateringClassificationActivity;
import cn.gallerix.business.dailysupervision.ui.control.CirculateInComeStatisticsActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCompanyDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayStatisticsActivity;
import cn.gallerix.business.dailysupervision.ui.control.IntegralRankingActivity;
import cn.gallerix.business.dailysupervision.ui.control.MonthEscalationActivity;
import cn.gallerix.business.dailysupervision.ui.control.MonthEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.OverallStatisticsActivity;
import cn.gallerix.business.dailysupervision.ui.control.PersonnelRatioActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationRecordListActivity;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceActivity;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceAddResultActivity;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceAddSampleActivity;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceDealtActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingCheckAddActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingDetailActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingHistoryListActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingListActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingResultAddActivity;
import cn.gallerix.business.dailysupervision.ui.systeminspect.InspectRecordInfoActivity;
import cn.gallerix.business.dailysupervision.ui.systeminspect.SystemInspectRecordListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "dailysupervision" group. Each entry maps a route path to an Activity class
 * in the cn.gallerix.business.dailysupervision.ui packages. The class keeps no state, and loadInto
 * only writes into the map it is handed. A screen missing from this list cannot be reached by a
 * "/dailysupervision/..." path. Likewise, a key listed here that points at a different class opens
 * that class, whatever the key's own name suggests.
 */
public class ARouter$$Group$$dailysupervision implements IRouteGroup {
  /**
   * Adds one entry per screen of this group to the caller's map, 58 puts in all. The method never
   * clears or reads the map, so entries that are already present for other keys stay in place.
   * Map.put replaces the value for a repeated key, so a new line that reuses one of these keys
   * silently overrides whatever was there before. This applies whether the earlier value came from
   * an earlier line here or from another source. All keys in this method are distinct today. The
   * order of the puts only matters for such duplicates; it has no effect on lookups otherwise. A
   * null atlas fails on the first put with a NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every line passes the same seven arguments in order: RouteType.ACTIVITY, the target class
    // literal, the key lowered to all lower case, the group name "dailysupervision" (equal to the
    // first path segment of every key), null, -1 and -2147483648, which equals Integer.MIN_VALUE.
    // Only the key and the class vary in substance, and the third argument is derived from the
    // key. So when a key is renamed, lower the new key by hand to keep the pattern. Here
    // "/dailysupervision/A4PrintPreviewActivity" becomes
    // "/dailysupervision/a4printpreviewactivity", with the digit 4 unchanged.
    atlas.put("/dailysupervision/A4PrintPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, A4PrintPreviewActivity.class, "/dailysupervision/a4printpreviewactivity", "dailysupervision", null, -1, -2147483648));
    // A4PrintPreviewActivity sorts before A4PrinterConnectActivity because, at the eighth
    // character of the name, 'P' (80) comes before 'e' (101). A new entry works in any position,
    // but placing it by the same character-code rule keeps a reused key easy to spot next to its
    // twin.
    atlas.put("/dailysupervision/A4PrinterConnectActivity", RouteMeta.build(RouteType.ACTIVITY, A4PrinterConnectActivity.class, "/dailysupervision/a4printerconnectactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/AddDailyCheckActivity", RouteMeta.build(RouteType.ACTIVITY, AddDailyCheckActivity.class, "/dailysupervision/adddailycheckactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/BlueToothConnectActivity", RouteMeta.build(RouteType.ACTIVITY, BlueToothConnectActivity.class, "/dailysupervision/bluetoothconnectactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CanonPrintPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, CanonPrintPreviewActivity.class, "/dailysupervision/canonprintpreviewactivity", "dailysupervision", null, -1, -2147483648));
    // CateringClassificationActivity is imported from the ui.control subpackage, yet its key, like
    // every key here, holds only the group segment and the simple class name. Two screens with the
    // same simple name in different subpackages would therefore produce the same key under this
    // pattern, and the later put would replace the earlier one.
    atlas.put("/dailysupervision/CateringClassificationActivity", RouteMeta.build(RouteType.ACTIVITY, CateringClassificationActivity.class, "/dailysupervision/cateringclassificationactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckClaimActivity", RouteMeta.build(RouteType.ACTIVITY, CheckClaimActivity.class, "/dailysupervision/checkclaimactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckClaimDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CheckClaimDetailActivity.class, "/dailysupervision/checkclaimdetailactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, CheckCompanyListActivity.class, "/dailysupervision/checkcompanylistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckImageActivity", RouteMeta.build(RouteType.ACTIVITY, CheckImageActivity.class, "/dailysupervision/checkimageactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckInformActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInformActivity.class, "/dailysupervision/checkinformactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckPositiveActivity", RouteMeta.build(RouteType.ACTIVITY, CheckPositiveActivity.class, "/dailysupervision/checkpositiveactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckPromptActivity", RouteMeta.build(RouteType.ACTIVITY, CheckPromptActivity.class, "/dailysupervision/checkpromptactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckResultActivity", RouteMeta.build(RouteType.ACTIVITY, CheckResultActivity.class, "/dailysupervision/checkresultactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CheckTableActivity", RouteMeta.build(RouteType.ACTIVITY, CheckTableActivity.class, "/dailysupervision/checktableactivity", "dailysupervision", null, -1, -2147483648));
    // The key keeps the mixed case of "InCome" while the third argument lowers it to
    // "circulateincomestatisticsactivity". Because String keys compare exactly, a request for
    // "/dailysupervision/CirculateIncomeStatisticsActivity", with a lower-case c, gets no entry
    // from this method.
    atlas.put("/dailysupervision/CirculateInComeStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, CirculateInComeStatisticsActivity.class, "/dailysupervision/circulateincomestatisticsactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/CompanyLeaveActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyLeaveActivity.class, "/dailysupervision/companyleaveactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DailyCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DailyCheckDetailActivity.class, "/dailysupervision/dailycheckdetailactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DailyFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, DailyFeedbackActivity.class, "/dailysupervision/dailyfeedbackactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DailyFeedbackHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, DailyFeedbackHistoryActivity.class, "/dailysupervision/dailyfeedbackhistoryactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DailyLawPersonActivity", RouteMeta.build(RouteType.ACTIVITY, DailyLawPersonActivity.class, "/dailysupervision/dailylawpersonactivity", "dailysupervision", null, -1, -2147483648));
    // The escalation screens form three families that share name prefixes. The Day family has
    // Activity, CheckDetail, CompanyCalendar and CompanyList keys. The Week family has Activity,
    // CheckDetail, CompanyList and RecordList keys. The Month family has only Activity and
    // CompanyList. All of their classes are imported from ui.control.
    atlas.put("/dailysupervision/DayEscalationActivity", RouteMeta.build(RouteType.ACTIVITY, DayEscalationActivity.class, "/dailysupervision/dayescalationactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DayEscalationCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DayEscalationCheckDetailActivity.class, "/dailysupervision/dayescalationcheckdetailactivity", "dailysupervision", null, -1, -2147483648));
    // Here the key says Calendar but the class is DayEscalationCompanyDetailActivity, so
    // navigating to the Calendar path opens the detail screen. No key ending in
    // DayEscalationCompanyDetailActivity is added, so that spelling finds nothing from this
    // method. The third argument is lowered from the key, not the class, giving
    // "/dailysupervision/dayescalationcompanycalendaractivity". Renaming the key changes the
    // string every caller has to use. Changing the class changes which screen those callers get.
    atlas.put("/dailysupervision/DayEscalationCompanyCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, DayEscalationCompanyDetailActivity.class, "/dailysupervision/dayescalationcompanycalendaractivity", "dailysupervision", null, -1, -2147483648));
    // The CompanyList key sorts after the Calendar key because 'L' (76) follows 'C' (67) at the
    // first character where the two names differ.
    atlas.put("/dailysupervision/DayEscalationCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, DayEscalationCompanyListActivity.class, "/dailysupervision/dayescalationcompanylistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/DayStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, DayStatisticsActivity.class, "/dailysupervision/daystatisticsactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/FeedbackDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/dailysupervision/feedbackdetailactivity", "dailysupervision", null, -1, -2147483648));
    // InspectRecordInfoActivity and SystemInspectRecordListActivity both come from the
    // ui.systeminspect subpackage. Because entries are ordered by key name rather than by package,
    // the two sit far apart in this list.
    atlas.put("/dailysupervision/InspectRecordInfoActivity", RouteMeta.build(RouteType.ACTIVITY, InspectRecordInfoActivity.class, "/dailysupervision/inspectrecordinfoactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/MonthEscalationActivity", RouteMeta.build(RouteType.ACTIVITY, MonthEscalationActivity.class, "/dailysupervision/monthescalationactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/MonthEscalationCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, MonthEscalationCompanyListActivity.class, "/dailysupervision/monthescalationcompanylistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/OverallStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, OverallStatisticsActivity.class, "/dailysupervision/overallstatisticsactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/PersonnelRatioActivity", RouteMeta.build(RouteType.ACTIVITY, PersonnelRatioActivity.class, "/dailysupervision/personnelratioactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/RandomCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RandomCheckDetailActivity.class, "/dailysupervision/randomcheckdetailactivity", "dailysupervision", null, -1, -2147483648));
    // The key is spelled "Sample" while the class is SamplingCheckAddActivity, so
    // "/dailysupervision/SamplingCheckAddActivity" gets no entry from this method. The same
    // spelling is why both Sample keys sort ahead of SamplingDetailActivity: after "Sampl", 'e'
    // (101) comes before 'i' (105).
    atlas.put("/dailysupervision/SampleCheckAddActivity", RouteMeta.build(RouteType.ACTIVITY, SamplingCheckAddActivity.class, "/dailysupervision/samplecheckaddactivity", "dailysupervision", null, -1, -2147483648));
    // This line has the same Sample-versus-Sampling split as the one above. The key ends in
    // SampleResultAddActivity but opens SamplingResultAddActivity, and its third argument,
    // "/dailysupervision/sampleresultaddactivity", follows the key's spelling rather than the
    // class's.
    atlas.put("/dailysupervision/SampleResultAddActivity", RouteMeta.build(RouteType.ACTIVITY, SamplingResultAddActivity.class, "/dailysupervision/sampleresultaddactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SamplingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SamplingDetailActivity.class, "/dailysupervision/samplingdetailactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SamplingHistoryListActivity", RouteMeta.build(RouteType.ACTIVITY, SamplingHistoryListActivity.class, "/dailysupervision/samplinghistorylistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SamplingListActivity", RouteMeta.build(RouteType.ACTIVITY, SamplingListActivity.class, "/dailysupervision/samplinglistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/dailysupervision/signactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseCacheActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseCacheActivity.class, "/dailysupervision/supervisecacheactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseCompanyActivity.class, "/dailysupervision/supervisecompanyactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseInspectActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseInspectActivity.class, "/dailysupervision/superviseinspectactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseInspectSingleActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseInspectSingleActivity.class, "/dailysupervision/superviseinspectsingleactivity", "dailysupervision", null, -1, -2147483648));
    // The four rice screens come from the ui.rice subpackage and sit together only because their
    // keys share the SuperviseRice prefix. SuperviseRiceActivity sorts first among them because,
    // after "SuperviseRiceA", 'c' (99) comes before 'd' (100).
    atlas.put("/dailysupervision/SuperviseRiceActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseRiceActivity.class, "/dailysupervision/supervisericeactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseRiceAddResultActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseRiceAddResultActivity.class, "/dailysupervision/supervisericeaddresultactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseRiceAddSampleActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseRiceAddSampleActivity.class, "/dailysupervision/supervisericeaddsampleactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseRiceDealtActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseRiceDealtActivity.class, "/dailysupervision/supervisericedealtactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SuperviseTrackActivity", RouteMeta.build(RouteType.ACTIVITY, SuperviseTrackActivity.class, "/dailysupervision/supervisetrackactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/SystemInspectRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, SystemInspectRecordListActivity.class, "/dailysupervision/systeminspectrecordlistactivity", "dailysupervision", null, -1, -2147483648));
    // WeekEscalationActivity sorts ahead of its CheckDetail, CompanyList and RecordList siblings
    // because 'A' (65) is lower than 'C' and 'R' at the first differing character.
    atlas.put("/dailysupervision/WeekEscalationActivity", RouteMeta.build(RouteType.ACTIVITY, WeekEscalationActivity.class, "/dailysupervision/weekescalationactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WeekEscalationCheckDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WeekEscalationCheckDetailActivity.class, "/dailysupervision/weekescalationcheckdetailactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WeekEscalationCompanyListActivity", RouteMeta.build(RouteType.ACTIVITY, WeekEscalationCompanyListActivity.class, "/dailysupervision/weekescalationcompanylistactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WeekEscalationRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, WeekEscalationRecordListActivity.class, "/dailysupervision/weekescalationrecordlistactivity", "dailysupervision", null, -1, -2147483648));
    // Despite "Fragment" in its name, this entry is registered with RouteType.ACTIVITY like every
    // other line, and its class is imported from the ui.check subpackage.
    atlas.put("/dailysupervision/WholesaleCheckFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, WholesaleCheckFragmentActivity.class, "/dailysupervision/wholesalecheckfragmentactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WholesaleCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, WholesaleCompanyActivity.class, "/dailysupervision/wholesalecompanyactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WholesaleResultCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, WholesaleResultCompanyActivity.class, "/dailysupervision/wholesaleresultcompanyactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/WholesaleResultWaitActivity", RouteMeta.build(RouteType.ACTIVITY, WholesaleResultWaitActivity.class, "/dailysupervision/wholesaleresultwaitactivity", "dailysupervision", null, -1, -2147483648));
    atlas.put("/dailysupervision/integralRankingActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralRankingActivity.class, "/dailysupervision/integralrankingactivity", "dailysupervision", null, -1, -2147483648));
  }
}
