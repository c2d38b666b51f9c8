/*
 * Builds the chart view that matches a Graph's configured chart type. create switches on the
 * Charts constant: column charts get a colour provider picked from the config's colour setting,
 * multi-line charts get the stored colour factory, and a missing type gets an inert placeholder.
 * The two providers turn bar entries into colours, one by Y rank and one fixed.
 */
package com.belvibex.verticals.cars.stats.common.view.graphs;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.stats.common.entities.Graph;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.AbsGraphView;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.PieGraphView;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.column.ColumnGraphView;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.column.MultiColumnGraphView;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.linear.LineGraphView;
import com.belvibex.verticals.cars.stats.common.view.graphs.types.linear.MultiLineGraphView;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphViewFactory {

    /**
     * Null until setColorFactory is called; handed as-is to each multi-line view built afterwards.
     */
    private MultiLineGraphView.ColorFactory colorFactory;

    public AbsGraphView createGraphView(Context context, Graph graph) {
        return create(context, graph);
    }

    public AbsGraphView create(Context context, Graph graph) {
        Charts type = graph.getConfig().getType();
        // A config without a type gets a placeholder whose setData ignores its input, so create
        // never returns null.
        if (type == null) {
            return new AbsGraphView(context) {
                @Override
                public void setData(Graph graph) {
                    // no-op
                }
            };
        }
        AbsGraphView graphView;
        switch (type) {
            case PIE:
                graphView = new PieGraphView(context);
                break;
            // BAR and COLUMN build the same column view, coloured by the config's colour setting
            // rather than by which of the two was asked for.
            case BAR:
            case COLUMN:
                graphView = buildColumnGraphView(context, graph);
                break;
            case MULTI_COLUMN:
                graphView = new MultiColumnGraphView(context);
                break;
            case MULTI_LINEAR:
                graphView = buildMultiLinearGraphView(context, graph);
                break;
            case LINEAR:
            default:
                graphView = new LineGraphView(context);

        }

        return graphView;
    }

    private MultiLineGraphView buildMultiLinearGraphView(Context context, Graph graph) {
        MultiLineGraphView lineGraphView;
        lineGraphView = new MultiLineGraphView(context);
        // Passes whatever factory is current, which is null if setColorFactory has not run yet.
        lineGraphView.setColorFactory(colorFactory);
        return lineGraphView;
    }

    private ColumnGraphView buildColumnGraphView(Context context, Graph graph) {
        ColumnGraphView columnGraphView;
        columnGraphView = new ColumnGraphView(context);
        ColumnGraphView.ColorsProvider colorProvider;
        // getColor() must not return null, since equals is called on it; SOLID picks the
        // two-colour fixed provider and every other value the Y-ranked gradient.
        if (graph.getConfig().getColor().equals(Graph.Config.COLOR.SOLID)) {
            colorProvider = new FixedColorProvider(context);
        } else {
            colorProvider = new GradientColorProvider(context);
        }
        columnGraphView.setColorsProvider(colorProvider);
        return columnGraphView;
    }

    public void setColorFactory(MultiLineGraphView.ColorFactory colorFactory) {
        this.colorFactory = colorFactory;
    }

    public enum Charts {
        LINEAR("linear"),
        MULTI_LINEAR("multilinear"),
        PIE("pie"),
        COLUMN("column"),
        MULTI_COLUMN("multicolumn"),
        BAR("bar");

        private String type;

        Charts(String type) {
            this.type = type;
        }

        /**
         * Matches the lowercase key case-insensitively, so "MultiLinear" gives MULTI_LINEAR; an
         * unknown or null string returns null.
         */
        public static Charts fromString(String type) {
            for (Charts status : values()) {
                if (status.type.equalsIgnoreCase(type)) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Shades barColor by Y rank: the tallest bar is opaque and each lower rank is more
     * transparent, with rank six and below sharing one alpha.
     */
    public static class GradientColorProvider implements ColumnGraphView.ColorsProvider {

        private int barColor;

        public GradientColorProvider(Context context) {
            barColor = ContextCompat.getColor(context, R.color.calls_received);
        }

        private static int compareEntriesByY(Entry o1, Entry o2) {
            // Arguments are swapped so the sort runs from largest Y to smallest.
            return Float.compare(o2.getY(), o1.getY());
        }

        @Override
        public <T extends Entry> List<Integer> getColors(List<T> entries) {
            // Sorts a copy so the caller's list keeps its order, which the returned colours must
            // follow.
            List<Entry> sortedValues = new ArrayList<>(entries);
            Collections.sort(sortedValues, (o1, o2) -> compareEntriesByY(o1,o2));
            SparseIntArray colors = new SparseIntArray();
            // Keys are truncated Y values; bars whose Y truncates alike share a key, and the
            // later, lower-ranked colour overwrites the earlier one.
            for (int i = 0; i < entries.size(); i++) {
                colors.append((int) sortedValues.get(i).getY(), getColor(Math.min(i, 5)));
            }

            List<Integer> colorList = new ArrayList<>();
            for (T entry : entries) {
                // SparseIntArray.get returns 0 for an absent key, and such entries add no colour.
                int colorValue = colors.get((int) entry.getY());
                if (colorValue != 0) {
                    colorList.add(colorValue);
                }
            }
            return colorList;
        }

        private int getColor(int index) {
            return ColorUtils.setAlphaComponent(barColor, calculateAlpha(index));
        }

        private int calculateAlpha(int index) {
            // Ten percent of 255 per rank: index 2 gives 0.2, so alpha 255 - 51 = 204; index 5
            // gives 0.5, and 127.5 truncates to 127, so alpha 128.
            float decrement = index * 10 / 100f;
            return 255 - (int) (decrement * 255);
        }
    }

    /**
     * Returns the same two colours whatever entries are passed, ignoring their number and values.
     */
    public static class FixedColorProvider implements ColumnGraphView.ColorsProvider {

        private Context context;

        public FixedColorProvider(Context context) {
            this.context = context;
        }

        @Override
        public <T extends Entry> List<Integer> getColors(List<T> entries) {
            List<Integer> colorList = new ArrayList<>();
            colorList.add(ContextCompat.getColor(context, R.color.sms));
            colorList.add(ContextCompat.getColor(context, R.color.emails));

            return colorList;
        }


    }

}
