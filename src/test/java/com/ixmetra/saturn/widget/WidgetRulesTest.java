package com.ixmetra.saturn.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules of the record screens' own fields: picks by whole ids, change tracking, the word counter, the add tile. */
public class WidgetRulesTest extends AppTestBase {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void pickListMarksOnlyTheItemWhoseWholeIdIsPicked() {
        PickItemLayout layout = new PickItemLayout(context(), null);
        layout.setIdsAndNames(new String[]{"1", "11"}, new String[]{"一号", "十一号"});
        // "1" is a prefix of "11", so marking "1" too would show that ids were matched as text
        // rather than as whole values.
        layout.setIdsPicked("11");
        // Positions are reported, not ids: "11" sits at index 1 of the ids array.
        assertEquals("1", layout.getPositionsToCommit());
    }

    @Test
    public void readOnlyFieldTracksChangesAndAnswersAPickWithoutIds() {
        TextViewLook look = new TextViewLook(context(), null);
        new FrameLayout(context()).addView(look);
        look.setTextInit("是");
        // Changed is measured against the text given to setTextInit, so returning to "是" clears it
        // again.
        look.setText("否");
        assertTrue(look.isChanged());
        look.setText("是");
        assertFalse(look.isChanged());

        // no ids array: the picked position has no id, so it counts as none picked
        boolean[] none = {false};
        look.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onNoneSelected() {
                none[0] = true;
            }
        });
        look.setTextAndIdsWhilePickItem(new PickItemBean("1", "是", 0));
        assertTrue(none[0]);
    }

    @Test
    public void fieldWithWordLimitAndInitialTextFromItsAttributesCountsOnceItHasAParent() {
        EditTextDiffer field = new EditTextDiffer(context(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxWords, "20")
                .addAttribute(R.attr.namesResId, "@array/whether")
                .addAttribute(R.attr.idsResId, "@array/whether_id")
                .addAttribute(R.attr.textInit, "否")
                .build());
        // With textInit "否", the id is looked up at the same position in the whether_id array,
        // which gives "0".
        assertEquals("否|0", field.getText() + "|" + field.getIdsToCommit());
        FrameLayout row = new FrameLayout(context());
        row.addView(field);
        field.setText("是的");
        // After the field is added to row, its parent is no longer row but a FrameLayout wrapper
        // that holds the counter as its second child.
        FrameLayout wrapper = (FrameLayout) field.getParent();
        // "是的" is two characters against maxWords 20, giving "2/20"; trim drops any padding around
        // the counter text.
        assertEquals("2/20", ((TextView) wrapper.getChildAt(1)).getText().toString().trim());
    }

    @Test
    public void addTileOfTheFiveArgumentAdapterAsksForAPicture() {
        GridViewImageAdapter adapter = new GridViewImageAdapter(context(), GridViewImageAdapter.Model.ADD, 100, 100, 0);
        boolean[] asked = {false};
        adapter.setOnAddListener(() -> asked[0] = true);
        // Position 0 is the add tile in ADD mode while there are no pictures yet.
        View tile = adapter.getView(0, null, new FrameLayout(context()));
        tile.findViewById(R.id.imageView).performClick();
        assertTrue(asked[0]);
    }
}
