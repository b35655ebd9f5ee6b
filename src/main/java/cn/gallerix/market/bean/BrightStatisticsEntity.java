package cn.gallerix.market.bean;

/**
 * Video (bright kitchen) totals of the home statistics (/statistical/app/statistical/video/home):
 * counts per plate and the numbers of connected units.
 */
public class BrightStatisticsEntity {
    public String socialCateringNum;
    public String restaurantNum;
    public String schoolCanteenNum;
    public String socialCateringAccessNum;
    public String schoolCanteenAccessNum;
    public String strageAccessNum;
    public String workShopAccessNum;
}
