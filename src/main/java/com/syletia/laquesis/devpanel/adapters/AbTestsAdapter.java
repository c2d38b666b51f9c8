/*
 * RecyclerView adapter that lists A/B tests, one row per test, showing the test name and a
 * circular badge drawn at bind time. The badge holds the first letter of the variation, and
 * Consts.getColorPos picks its colour from that letter. setData wraps each test with a
 * debug-experiment marker and redraws the whole list. Stable ids come from hashing each test name.
 * Row clicks reach the listener only while PreferencesManager reports the dev panel enabled, and
 * the listener is copied into each holder when it binds.
 */
package com.syletia.laquesis.devpanel.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.devpanel.DevPanelUtils;
import com.syletia.laquesis.devpanel.R;
import com.syletia.laquesis.devpanel.data.Consts;
import com.syletia.laquesis.domain.entities.AbTest;

import java.util.ArrayList;
import java.util.List;

public class AbTestsAdapter extends RecyclerView.Adapter<AbTestsAdapter.ViewHolder> {

    /**
     * Pairs a test with whether DevPanelUtils matches its name as a debug experiment; the check
     * runs once, in setData.
     */
    public class AbTestData {
        public AbTest abTest;
        public boolean isLocal;
    }

    private List<AbTestData> data = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Package-private and copied into holders on bind, so a later setListener reaches rows already
     * on screen only after they rebind.
     */
    AdapterItemClickListener<AbTest> listener;


    public AbTestsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        setHasStableIds(true);
    }


    /**
     * Builds a square bitmap of ldp_variant_image_size pixels, draws a filled circle of radius
     * size/2.1 (size 42 gives 20, so the anti-aliased edge stays inside the bitmap), then centres
     * the white, bold, upper-cased first letter of the variation on it; an empty variation string
     * makes charAt(0) throw.
     */
    private Drawable createVariantImage(Context context, String variation) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.ldp_variant_image_size);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.ldp_variant_text_size);
        char posColorFactor = variation.toUpperCase().charAt(0);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Consts.getColorPos(posColorFactor));
        canvas.drawCircle(size / 2, size / 2, (size / 2.1f), paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String letter = "" + posColorFactor;
        // Ascent is negative and descent positive, so their mean is the glyph centre's offset from
        // the baseline; with ascent -28 and descent 8, y is -10 and the baseline sits 10 px below
        // the middle, centring the letter vertically.
        float y = (paint.descent() + paint.ascent()) / 2.0f;
        canvas.drawText(letter, size / 2, size / 2 - y, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }



    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the name's hashCode, widened to long.
        return data.get(position).abTest.getName().hashCode();
    }

    public void setData(List<AbTest> tests) {
        // The old rows are dropped first, so a null list leaves the adapter empty.
        data.clear();
        if(tests != null) {
            for(AbTest test : tests) {
                AbTestData testData = new AbTestData();
                testData.abTest = test;
                testData.isLocal = DevPanelUtils.isDebugExperiment(test.getName());
                data.add(testData);
            }
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView testName;
        ImageView activeVariant;

        AbTestData data;

        AdapterItemClickListener<AbTest> listener;


        public ViewHolder(View itemView) {
            super(itemView);

            this.testName = itemView.findViewById(R.id.testNameText);
            this.activeVariant = itemView.findViewById(R.id.testVariantImage);

            itemView.setOnClickListener(this::handleItemClick);
        }

        private void handleItemClick(View v) {
            // A click can arrive before the first bind or before a listener is set, so both are
            // checked.
            if (listener != null && data != null) {
                listener.onAdapterItemClick(data.abTest);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AbTestData testData = data.get(position);

        holder.testName.setText(testData.abTest.getName());
        // Frees the bitmap of the badge drawn for the row's previous binding before a new badge
        // replaces it.
        Drawable oldDrawable = holder.activeVariant.getDrawable();
        if(oldDrawable instanceof  BitmapDrawable) {
            ((BitmapDrawable) oldDrawable).getBitmap().recycle();
        }
        holder.activeVariant.setImageDrawable(createVariantImage(holder.activeVariant.getContext(), testData.abTest.getVariation()));
        holder.listener = listener;
        holder.data = testData;
        // The dev-panel setting is read on every bind, so a change takes effect once rows rebind.
        holder.itemView.setClickable(PreferencesManager.isDevPanelEnabled());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ldp_list_ab_test, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(AdapterItemClickListener<AbTest> listener) {
        this.listener = listener;
    }


}
