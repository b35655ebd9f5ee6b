/*
 * Builds ECharts options for four charts: a percentage line chart, a two-series bar chart, a
 * bar-plus-line chart and a pie chart. The line, bar and mixed builders assemble nested HashMaps
 * and Lists whose keys follow ECharts option names. The pie builder uses the GsonOption builder
 * classes instead, and the colour palette it reads is the only state shared across the file. Every
 * call creates new maps, so a caller can change a returned option without affecting later calls.
 * Value i of each data array is drawn at category xData[i].
 */
package com.example.traceranking.utils.echartsUtil;

import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Pie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartOptions {

    /**
     * These are the slice colours for buildPieOption, used in this order. ECharts starts again
     * from the first colour when a pie has more than ten slices.
     */
    public static final String[] colorPalette = {
        "#5f97f8", "#8f78f0", "#b678f0", "#72debc", "#ff779e",
        "#725ef7", "#d6d683", "#f7ab5e", "#f85f5f", "#68cccc"};

    /**
     * Builds a single line series of percentages, where yData[i] is plotted at category xData[i].
     * The value carries a % sign on the axis, on the point labels and in the tooltip. seriesName
     * appears only as the legend entry.
     */
    public static Map<String, Object> buildLineOption(Object[] xData, Object[] yData, String barName, String seriesName) {
        Map<String, Object> lineOption = new HashMap<>();

        Map<String, Object> tooltip = new HashMap<>();
        tooltip.put("trigger", "axis");
        // {b} is the category, and {a0} and {c0} are the first series' name and value. For
        // category Q1 with value 4.5, the tooltip shows Q1, then an indented line with the series
        // name and 4.5%.
        tooltip.put("formatter", "{b}<br />&nbsp;&nbsp;&nbsp;{a0}：{c0}%");
        lineOption.put("tooltip", tooltip);

        Map<String, Object> legend = new HashMap<>();
        legend.put("data", new Object[]{seriesName});
        legend.put("top", "14");
        lineOption.put("legend", legend);

        Map<String, Object> xAxis = new HashMap<>();
        xAxis.put("type", "category");
        xAxis.put("data", xData);
        Map<String, Object> axisLine = new HashMap<>();
        axisLine.put("show", false);
        xAxis.put("axisLine", axisLine);
        Map<String, Object> axisTick = new HashMap<>();
        axisTick.put("show", false);
        xAxis.put("axisTick", axisTick);
        Map<String, Object> axisLabel = new HashMap<>();
        axisLabel.put("color", "#939393");
        axisLabel.put("fontSize", 10);
        xAxis.put("axisLabel", axisLabel);
        lineOption.put("xAxis", xAxis);

        // The y axis is given as a one-element list, which ECharts accepts in place of a single
        // axis object.
        List<Map<String, Object>> yAxisList = new ArrayList<>();

        Map<String, Object> yAxis = new HashMap<>();
        yAxis.put("type", "value");
        Map<String, Object> axisLabelTemp = new HashMap<>();
        axisLabelTemp.put("formatter", "{value}%");
        yAxis.put("axisLabel", axisLabelTemp);
        Map<String, Object> axisLine2 = new HashMap<>();
        axisLine2.put("show", false);
        yAxis.put("axisLine", axisLine2);
        Map<String, Object> axisTick2 = new HashMap<>();
        axisTick2.put("show", false);
        yAxis.put("axisTick", axisTick2);
        // This is the same map as axisLabelTemp, not a copy. The y labels therefore end up with
        // the % formatter, the grey colour and the font size together, and the put below stores
        // the same object again.
        Map<String, Object> axisLabel2 = axisLabelTemp;
        axisLabel2.put("color", "#939393");
        axisLabel2.put("fontSize", 10);
        yAxis.put("axisLabel", axisLabel2);
        yAxisList.add(yAxis);

        lineOption.put("yAxis", yAxisList);

        List<Map<String, Object>> seriesList = new ArrayList<>();

        Map<String, Object> item1 = new HashMap<>();
        item1.put("name", "不合格率");
        item1.put("color", "#CD2325");
        item1.put("type", "line");
        item1.put("data", yData);
        // The nested itemStyle.normal.label form turns on a value label at each point, formatted
        // like 4.5%.
        Map<String, Object> itemStyle = new HashMap<>();
        Map<String, Object> normal = new HashMap<>();
        Map<String, Object> label = new HashMap<>();
        label.put("show", true);
        label.put("formatter", "{c}%");
        normal.put("label", label);
        itemStyle.put("normal", normal);
        item1.put("itemStyle", itemStyle);

        // The label position is set in a separate series-level label map.
        Map<String, Object> labelTemp = new HashMap<>();
        labelTemp.put("position", "top");
        item1.put("label", labelTemp);

        seriesList.add(item1);
        lineOption.put("series", seriesList);
        lineOption.put("animation", true);
        return lineOption;
    }

    /**
     * Turns kvData into the data of one pie series, where each map is one slice as ECharts reads
     * it, such as a name and a value. The tooltip shows the name, the value and the share that
     * ECharts computes as {d}. For example, slices of 30 and 10 show 30(75%) and 10(25%).
     */
    public static GsonOption buildPieOption(List<Map<String, Object>> kvData) {
        GsonOption option = new GsonOption();
        option.tooltip().trigger(Trigger.item);

        option.tooltip().formatter("{b} :  {c}({d}%)");

        Pie pie = new Pie();
        pie.name("");
        pie.type(SeriesType.pie);
        pie.center("50%", "60%").radius("40%");

        // The shadow appears only in the emphasis state, when a slice is highlighted.
        pie.itemStyle()
            .emphasis()
            .shadowBlur(10)
            .shadowOffsetX(0)
            .shadowColor("rgba(0, 0, 0, 0.5)");

        pie.setData(kvData);

        // setColor takes a List, so the palette array is copied into one element by element.
        List<Object> colors = new ArrayList<>();
        for (int i = 0; i < colorPalette.length; i++) {
            colors.add(colorPalette[i]);
        }

        // Slice labels show the name and the value, but not the percentage.
        pie.label().normal().formatter("{b} {c}").setShow(true);
        option.setColor(colors);
        option.series(pie);
        option.setAnimation(true);

        Legend legend = new Legend();
        legend.left("center");
        option.legend(legend);
        return option;
    }

    /**
     * Builds two bar series drawn side by side for each category, where y1[i] and y2[i] belong to
     * xData[i]. The legend names match the series names set below, which is how ECharts links a
     * legend entry to its series.
     */
    public static Map<String, Object> buildBarOption(Object[] xData, Object[] y1, Object[] y2, String barName) {
        Map<String, Object> barOption = new HashMap<>();
        Map<String, Object> tooltip = new HashMap<>();
        tooltip.put("trigger", "axis");
        // confine keeps the tooltip inside the chart area, so it stays within a narrow view.
        tooltip.put("confine", true);
        // Shows the category, then one indented row per series. For example, category A with y1 12
        // and y2 3 shows A, then the first series name with 12, then the second with 3.
        tooltip.put("formatter", "{b}<br />&nbsp;&nbsp;&nbsp;{a0}：{c0}<br />&nbsp;&nbsp;&nbsp;{a1}：{c1}");
        barOption.put("tooltip", tooltip);
        Map<String, Object> legend = new HashMap<>();
        legend.put("data", new Object[]{"监督抽检批次", "不合格批次"});
        legend.put("top", "14");
        barOption.put("legend", legend);
        Map<String, Object> xAxis = new HashMap<>();
        xAxis.put("type", "category");
        Map<String, Object> axisLine = new HashMap<>();
        axisLine.put("show", false);
        xAxis.put("axisLine", axisLine);
        Map<String, Object> axisTick = new HashMap<>();
        axisTick.put("show", false);
        xAxis.put("axisTick", axisTick);
        Map<String, Object> axisLabel = new HashMap<>();
        axisLabel.put("color", "#939393");
        axisLabel.put("fontSize", 10);
        xAxis.put("axisLabel", axisLabel);
        xAxis.put("data", xData);
        barOption.put("xAxis", xAxis);
        List<Map<String, Object>> yAxisList = new ArrayList<>();
        Map<String, Object> yAxis = new HashMap<>();
        yAxis.put("type", "value");
        Map<String, Object> axisLabelTemp = new HashMap<>();
        axisLabelTemp.put("formatter", "{value}");
        yAxis.put("axisLabel", axisLabelTemp);
        Map<String, Object> axisLine2 = new HashMap<>();
        axisLine2.put("show", false);
        yAxis.put("axisLine", axisLine2);
        Map<String, Object> axisTick2 = new HashMap<>();
        axisTick2.put("show", false);
        yAxis.put("axisTick", axisTick2);
        // This new map replaces the one that held the formatter above, so the y labels keep only
        // the colour and the font size.
        Map<String, Object> axisLabel2 = new HashMap<>();
        axisLabel2.put("color", "#939393");
        axisLabel2.put("fontSize", 10);
        yAxis.put("axisLabel", axisLabel2);
        yAxisList.add(yAxis);
        barOption.put("yAxis", yAxisList);
        List<Map<String, Object>> seriesList = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put("name", "监督抽检批次");
        item.put("color", "#5F93E7");
        item.put("type", "bar");
        item.put("data", y1);
        seriesList.add(item);

        Map<String, Object> item2 = new HashMap<>();
        item2.put("name", "不合格批次");
        item2.put("color", "#CD2325");
        item2.put("type", "bar");
        item2.put("data", y2);

        // Both series share one label map, so a change to it affects both. Each bar shows its
        // value above it in grey.
        Map<String, Object> label = new HashMap<>();
        label.put("show", true);
        label.put("color", "#939393");
        label.put("position", "top");
        item.put("label", label);
        item2.put("label", label);

        seriesList.add(item2);
        barOption.put("series", seriesList);
        barOption.put("animation", true);
        // Places the plot 18% of the chart width from the left edge, with the grid given as a
        // one-element list.
        List<Map<String, Object>> gridList = new ArrayList<>();
        Map<String, Object> grid = new HashMap<>();
        grid.put("left", "18%");
        gridList.add(grid);
        barOption.put("grid", gridList);
        return barOption;
    }

    /**
     * Builds the same bars as buildBarOption and adds y3 as a line over the same categories. The
     * line shares the single y axis, so its values use the bar scale. Only the two bar names are
     * in the legend, so the line has no legend entry.
     */
    public static Map<String, Object> buildMixedOption(Object[] xData, Object[] y1,
                                                       Object[] y2, Object[] y3, String barName) {
        Map<String, Object> mixOption = new HashMap<>();
        Map<String, Object> tooltip = new HashMap<>();
        tooltip.put("trigger", "axis");
        // An empty axisPointer map leaves the pointer at the ECharts defaults.
        tooltip.put("axisPointer", new HashMap<String, Object>());
        tooltip.put("confine", true);
        // {a2} and {c2} add the line series as a third row in the tooltip.
        tooltip.put("formatter", "{b}<br />&nbsp;&nbsp;&nbsp;{a0}：{c0}<br />&nbsp;&nbsp;&nbsp;{a1}：{c1}<br />&nbsp;&nbsp;&nbsp;{a2}：{c2}");
        mixOption.put("tooltip", tooltip);
        Map<String, Object> legend = new HashMap<>();
        legend.put("data", new Object[]{"监督抽检批次", "不合格批次"});
        legend.put("top", "14");
        mixOption.put("legend", legend);
        Map<String, Object> xAxis = new HashMap<>();
        xAxis.put("type", "category");
        Map<String, Object> axisLine0 = new HashMap<>();
        axisLine0.put("show", false);
        xAxis.put("axisLine", axisLine0);
        Map<String, Object> axisTick0 = new HashMap<>();
        axisTick0.put("show", false);
        xAxis.put("axisTick", axisTick0);
        Map<String, Object> axisLabel0 = new HashMap<>();
        axisLabel0.put("color", "#939393");
        axisLabel0.put("fontSize", 10);
        xAxis.put("axisLabel", axisLabel0);
        xAxis.put("data", xData);
        mixOption.put("xAxis", xAxis);
        List<Map<String, Object>> yAxisList = new ArrayList<>();
        Map<String, Object> yAxis = new HashMap<>();
        yAxis.put("type", "value");
        Map<String, Object> axisLabel2 = new HashMap<>();
        axisLabel2.put("formatter", "{value}");
        yAxis.put("axisLabel", axisLabel2);
        Map<String, Object> axisLine3 = new HashMap<>();
        axisLine3.put("show", false);
        yAxis.put("axisLine", axisLine3);
        Map<String, Object> axisTick3 = new HashMap<>();
        axisTick3.put("show", false);
        yAxis.put("axisTick", axisTick3);
        // This replaces the label map that held the formatter, in the same way as buildBarOption.
        Map<String, Object> axisLabel3 = new HashMap<>();
        axisLabel3.put("color", "#939393");
        axisLabel3.put("fontSize", 10);
        yAxis.put("axisLabel", axisLabel3);
        yAxisList.add(yAxis);
        mixOption.put("yAxis", yAxisList);
        List<Map<String, Object>> series = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put("name", "监督抽检批次");
        item.put("color", "#5F93E7");
        item.put("type", "bar");
        item.put("data", y1);
        series.add(item);
        Map<String, Object> item2 = new HashMap<>();
        item2.put("name", "不合格批次");
        item2.put("color", "#5AD2DE");
        item2.put("type", "bar");
        item2.put("data", y2);

        Map<String, Object> item3 = new HashMap<>();
        item3.put("name", "较全省不合格率");
        item3.put("color", "#CD2325");
        item3.put("type", "line");
        item3.put("data", y3);

        // All three series share this label map, the bars and the line alike.
        Map<String, Object> label = new HashMap<>();
        label.put("show", true);
        label.put("color", "#939393");
        label.put("position", "top");

        item.put("label", label);
        item2.put("label", label);
        item3.put("label", label);

        // The order of the series fixes the tooltip indexes: item is {a0}/{c0}, item2 is {a1}/{c1}
        // and item3 is {a2}/{c2}.
        series.add(item2);
        series.add(item3);
        mixOption.put("series", series);
        mixOption.put("animation", true);
        List<Map<String, Object>> gridList = new ArrayList<>();
        Map<String, Object> grid = new HashMap<>();
        grid.put("left", "18%");
        gridList.add(grid);
        mixOption.put("grid", gridList);
        return mixOption;
    }
}
