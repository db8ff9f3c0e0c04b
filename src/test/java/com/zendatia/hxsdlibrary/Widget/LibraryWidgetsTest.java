/*
 * Tests two custom widgets on their own under the Robolectric runner, without the app harness. The
 * first is GalleryLayoutManager with CurveTransformer, laid out in a bare RecyclerView. The second
 * is EditTextLeftTitle drawn with no title set. secondItem builds the whole gallery for one
 * orientation and hands back the item beside the centre, so its transform can be read.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendatia.hxsdlibrary.Widget.GalleryRecyclerView.CurveTransformer;
import com.zendatia.hxsdlibrary.Widget.GalleryRecyclerView.GalleryLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {

    /** A gallery of five 200x200 items in a 600x600 list; returns the second item, one item size from the centre. */
    private View secondItem(int orientation) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GalleryLayoutManager manager = new GalleryLayoutManager(orientation);
        manager.setItemTransformer(new CurveTransformer());
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(200, 200));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // Measuring and laying out by hand at 600x600 makes the layout manager place and transform
        // its items at once, with no window. 600 px leaves room for three 200 px items in a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        // findViewHolderForAdapterPosition returns null for an item that was not laid out, so
        // position 1 must fit inside the 600 px list.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void curveTransformerBendsHorizontalGalleryOnly() {
        View item = secondItem(GalleryLayoutManager.HORIZONTAL);
        assertEquals(0.9f, item.getScaleX(), 0.001f);
        assertEquals(7f, item.getRotation(), 0.001f);
        assertEquals(0.8f, item.getAlpha(), 0.001f);
        assertTrue(item.getTranslationX() < 0);

        // The vertical gallery, with the same items, gets no scale and no rotation. The zero delta
        // requires exactly 1 and 0.
        View vertical = secondItem(GalleryLayoutManager.VERTICAL);
        assertEquals(1f, vertical.getScaleX(), 0f);
        assertEquals(0f, vertical.getRotation(), 0f);
    }

    @Test
    public void leftTitleFieldWithoutTitleDrawsAsPlainField() {
        EditTextLeftTitle field = new EditTextLeftTitle(RuntimeEnvironment.getApplication());
        // Padding is read before drawing and compared after it: without a title, drawing must not
        // widen the left padding to make room for one.
        int padding = field.getPaddingLeft();
        field.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
        assertEquals(padding, field.getPaddingLeft());
    }
}
