/*
 * Pairs a set of chart values with the settings used to draw them. A Graph holds one AbsGraphData
 * subclass and a Config naming the chart type and, optionally, a fill color; both are fixed at
 * construction through newInstance. The data classes keep a description, an amount string and a
 * map keyed by label. Each data class decides emptiness itself: a graph counts as empty when no
 * stored number is above zero. Callers can test isEmpty on the Graph before drawing, to skip
 * charts with nothing to show.
 */
package com.belvibex.verticals.cars.stats.common.entities;

import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory;

import java.util.HashMap;
import java.util.Map;

public class Graph<T extends Graph.AbsGraphData> {

    private T graphData;

    private Config config;

    /**
     * Private so that newInstance is the only way to build one; neither argument is checked, so a
     * null data object or config is stored as given.
     */
    private Graph(T graphData, Config config) {
        this.graphData = graphData;
        this.config = config;
    }

    public static <T extends AbsGraphData> Graph<T> newInstance(T data, Config config) {
        return new Graph<>(data, config);
    }

    public boolean isEmpty() {
        // A null data object counts as empty here, so callers need not null-check getGraphData
        // before asking.
        return graphData == null || graphData.isEmpty();
    }

    @Override
    public String toString() {
        return "Graph" +
                "{graphData=" + graphData +
                ", config='" + config + '\'' +
                '}';
    }

    public static final class Config {

        public enum COLOR {
            GRADIENT,
            SOLID,
        }

        private GraphViewFactory.Charts type;

        /**
         * Stays null when the one-argument constructor is used, so readers of getColor must handle
         * the null case.
         */
        private COLOR color;

        public Config(GraphViewFactory.Charts type) {
            this.type = type;
        }

        public Config(GraphViewFactory.Charts type, COLOR color) {
            this(type);
            this.color = color;
        }

        public COLOR getColor() {
            return color;
        }

        public GraphViewFactory.Charts getType() {
            return type;
        }
    }

    public abstract static class AbsGraphData<T> {
        private String description;

        private String amount;

        private Map<String, T> data;

        public AbsGraphData(String description, String amount, Map<String, T> data) {
            this.description = description;
            this.amount = amount;
            this.data = data;
        }

        public abstract boolean isEmpty();

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder("AbsGraphData{description='");
            stringBuilder.append(description);
            stringBuilder.append("', amount='");
            stringBuilder.append(amount);
            stringBuilder.append("', data=");
            stringBuilder.append(data);
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        public String getAmount() {
            return amount;
        }

        public Map<String, T> getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }
    }

    public static final class SingleValueGraphData extends AbsGraphData<Integer> {

        /**
         * Shared placeholder with empty description, amount and map; isEmpty on it returns true
         * because the map has no entries.
         */
        public static final SingleValueGraphData EMPTY = new SingleValueGraphData(
                "", "", new HashMap<>());

        public SingleValueGraphData(String description, String amount,
                                    Map<String, Integer> data) {
            super(description, amount, data);
        }

        @Override
        public boolean isEmpty() {
            boolean isEmpty = true;
            // A missing or entry-less map is empty at once, without scanning values.
            if (getData() == null || getData().isEmpty())
                return true;

            // Only strictly positive values count: for example {Mon=0, Tue=3} is not empty because
            // 3 > 0, while {Mon=0, Tue=-2} is empty.
            for (Integer value : getData().values()) {
                if (value > 0) {
                    isEmpty = false;
                    break;
                }
            }

            return isEmpty;
        }
    }

    public static final class MultiValueGraphData extends AbsGraphData<Map<String, Integer>> {

        public static final MultiValueGraphData EMPTY = new MultiValueGraphData(
                "", "", new HashMap<>());

        public MultiValueGraphData(String description, String amount,
                                   Map<String, Map<String, Integer>> data) {
            super(description, amount, data);
        }

        @Override
        public boolean isEmpty() {
            boolean isEmpty = true;
            if (getData() == null || getData().isEmpty())
                return true;

            // Every inner series is scanned. The break leaves only the inner loop, so the outer
            // loop goes on, but once any number is above zero the result stays false:
            // {calls={Mon=0}, sms={Mon=4}} is not empty.
            for (Map<String, Integer> value : getData().values()) {
                for (Integer number: value.values()) {
                    if (number > 0) {
                        isEmpty = false;
                        break;
                    }
                }
            }

            return isEmpty;
        }
    }

    public T getGraphData() {
        return graphData;
    }

    public Config getConfig() {
        return config;
    }
}
