/*
 * Turns a stats API response into the Stats entity that the screens display. map is the entry
 * point. For call-tracking criteria it builds five graphs, four summaries and a ranking; for any
 * other criteria it returns a Stats with empty lists and a null ranking. Each GraphData goes
 * through buildGraph, which picks a single-value or multi-value data holder from the chart type
 * and attaches a Config from buildGraphConfig. Missing pieces are replaced rather than passed on:
 * a null graph becomes an empty single-value LINEAR graph, and null summary data become empty
 * summaries or empty strings.
 */
package com.belvibex.verticals.cars.stats.common.mapper;

import android.text.TextUtils;

import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.cars.stats.common.CallsRanking;
import com.belvibex.verticals.cars.stats.common.GeneralData;
import com.belvibex.verticals.cars.stats.common.GeneralStatisticsData;
import com.belvibex.verticals.cars.stats.common.GraphData;
import com.belvibex.verticals.cars.stats.common.Graphs;
import com.belvibex.verticals.cars.stats.common.MultiValueGraphData;
import com.belvibex.verticals.cars.stats.common.SingleValueGraphData;
import com.belvibex.verticals.cars.stats.common.StatsResponse;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.entities.Stats;
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria;
import com.belvibex.verticals.cars.stats.common.entities.Summary;
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Maps stats data from Api to entities that can be used in the UI
 */
public class StatsApiMapper {

    @Inject
    public StatsApiMapper() {
    }

    private Graph<Graph.AbsGraphData<?>> buildGraph(GraphData graphData) {

        // A missing graph and, below, a type that fromString cannot resolve both fall back to the
        // same placeholder: empty single-value data drawn as a LINEAR chart. The list therefore
        // keeps one entry per requested graph.
        if(CarsUtils.isNull(graphData)) {
            return Graph.newInstance(Graph.SingleValueGraphData.EMPTY,
                    new Graph.Config(GraphViewFactory.Charts.LINEAR));
        }

        GraphViewFactory.Charts type = GraphViewFactory.Charts.fromString(graphData.getType());

        if (CarsUtils.isNull(type)) {
            return Graph.newInstance(Graph.SingleValueGraphData.EMPTY,
                    new Graph.Config(GraphViewFactory.Charts.LINEAR));
        }

        Graph.AbsGraphData builtData;
        // Only the two multi-series chart types carry nested maps; every other type is read as one
        // label-to-number map. The raw GraphData is handed to the typed builders without a type
        // check.
        if (type.equals(GraphViewFactory.Charts.MULTI_LINEAR)
                || type.equals(GraphViewFactory.Charts.MULTI_COLUMN)) {
            builtData = buildMultivalueGraphData(graphData);
        } else {
            builtData = buildSingleValueGraphData(graphData);
        }

        return Graph.newInstance(builtData, buildGraphConfig(graphData));
    }

    private Graph.Config buildGraphConfig(GraphData graphData) {
        Graph.Config config;
        // Parses the type again through getGraphType. buildGraph has already rejected a null
        // parse, and an empty type string maps to LINEAR here.
        GraphViewFactory.Charts type = getGraphType(graphData);
        // COLUMN charts get a gradient fill and BAR charts a solid one; every other type leaves
        // the color null.
        if (type.equals(GraphViewFactory.Charts.COLUMN)) {
            config = new Graph.Config(type, Graph.Config.COLOR.GRADIENT);
        } else if (type.equals(GraphViewFactory.Charts.BAR)) {
            config = new Graph.Config(type, Graph.Config.COLOR.SOLID);
        } else {
            config = new Graph.Config(type);
        }
        return config;
    }

    public static Graph.MultiValueGraphData buildMultivalueGraphData(
            GraphData<MultiValueGraphData> graphData) {
        // Returns the shared EMPTY instance rather than a new object when the payload is absent.
        if (CarsUtils.isNull(graphData) || CarsUtils.isNull(graphData.getData())) {
            return Graph.MultiValueGraphData.EMPTY;
        }

        // LinkedHashMap keeps the series in the order the response listed them. Each inner map of
        // string values is converted to integers by CarsUtils.convertToIntMap.
        Map<String, Map<String, Integer>> intMap = new LinkedHashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, String>> graphDataEntry :
                graphData.getData().entrySet()) {
            intMap.put(graphDataEntry.getKey(), CarsUtils.convertToIntMap(graphDataEntry.getValue()));
        }

        return new Graph.MultiValueGraphData(graphData.getDescription(),
                graphData.getAmount(), intMap);
    }

    public static Graph.SingleValueGraphData buildSingleValueGraphData(
            GraphData<SingleValueGraphData> graphData) {
        if (CarsUtils.isNull(graphData) || CarsUtils.isNull(graphData.getData())) {
            return Graph.SingleValueGraphData.EMPTY;
        }
        Map<String, Integer> intMap = CarsUtils.convertToIntMap(graphData.getData());

        return new Graph.SingleValueGraphData(graphData.getDescription(),
                graphData.getAmount(), intMap);
    }

    private Summary buildSummary(GeneralData generalData) {
        if (CarsUtils.isNull(generalData)) {
            return Summary.getEMPTY();
        }

        // Each null text field becomes an empty string, so the Summary holds no nulls from these
        // fields.
        String description = (generalData.getDescription() != null) ?
                generalData.getDescription() : "";
        String amountInfo = (generalData.getAmountInfo() != null) ?
                generalData.getAmountInfo() : "";
        String amount = (generalData.getAmount() != null) ?
                generalData.getAmount() : "";
        String variation = (generalData.getVariation() != null) ?
                generalData.getVariation() : "";

        return Summary.create(description, amountInfo, amount, variation);
    }

    private List<Summary> buildSummaryList(GeneralData... generalData) {
        List<Summary> summaries = new ArrayList<>();
        // Produces one Summary per argument, in argument order; a null argument yields
        // Summary.getEMPTY() rather than being skipped.
        for (GeneralData data : generalData) {
            summaries.add(buildSummary(data));
        }
        return summaries;
    }

    private List<Graph<Graph.AbsGraphData<?>>> buildsGraphsList(GraphData... graphData) {
        List<Graph<Graph.AbsGraphData<?>>> graphList = new ArrayList<>();
        for (GraphData data: graphData) {
            graphList.add(buildGraph(data));
        }
        return graphList;
    }

    private Stats getCallTrackingStats(Graphs graphs, GeneralStatisticsData statisticsData,
                                       CallsRanking ranking) {

        // The argument order fixes each graph's position in the list: calls per type, call
        // duration, emails and SMS, calls per day, calls per hour. The summaries below follow the
        // same rule: missed, answered, busy, then all phone calls.
        List<Graph<Graph.AbsGraphData<?>>> graphList = (graphs != null) ?
                buildsGraphsList(graphs.getCallsPerTypeGraphData(),
                graphs.getCallsDurationGraphData(), graphs.getEmailsAndSmsGraphData(),
                graphs.getCallsPerDayGraphData(), graphs.getCallsPerHourGraphData()) : new ArrayList<>();

        List<Summary> summaryList = (statisticsData != null) ?
                buildSummaryList(statisticsData.getMissedPhoneCalls(),
                statisticsData.getAnsweredPhoneCalls(), statisticsData.getBusyPhoneCalls(),
                statisticsData.getPhoneCalls()) : new ArrayList<>();

        // A new RankingMapper is created on each call rather than injected, and the ranking is
        // passed on as received, null included.
        com.belvibex.verticals.cars.stats.common.entities.CallsRanking rankingResult =
                new RankingMapper().map(ranking);

        return new Stats(graphList, summaryList, rankingResult);
    }

    private GraphViewFactory.Charts getGraphType(GraphData graphData) {
        if (CarsUtils.isNull(graphData)) {
            return GraphViewFactory.Charts.LINEAR;
        }
        return !TextUtils.isEmpty(graphData.getType())
                ? GraphViewFactory.Charts.fromString(graphData.getType())
                : GraphViewFactory.Charts.LINEAR;
    }

    public Stats map(StatsResponse statsResponse, StatsCriteria criteria) {

        Stats stats;

        // statsResponse and criteria must be non-null, because both are dereferenced before any
        // check.
        Graphs graphs = statsResponse.getGraphs();
        GeneralStatisticsData statisticsData = statsResponse.getGeneralStatisticsData();

        if (criteria.isCallTracking()) {
            stats = getCallTrackingStats(graphs, statisticsData, statsResponse.getRanking());
        } else {
            // Criteria other than call tracking produce no graphs, no summaries and a null
            // ranking.
            stats = new Stats(new ArrayList<>(), new ArrayList<>(), null);
        }

        return stats;
    }
}
