/*
 * Builds TagFlowLayouts over String tags through a TagAdapter whose getView makes one TextView per
 * tag. The tests click the children and check the selected set, each child's selected state and
 * the listener calls. The first test covers a one-item limit, where a new click moves the
 * selection, then multi select, where clicks add and toggle. The second test replaces the
 * adapter's data under a preselection, selects all, then clears.
 */
package com.netease.game.gameacademy.base.widget.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    /**
     * The children exist as soon as setAdapter returns, so tests click getChildAt(i) without a
     * layout pass; the tags are wrapped in an ArrayList because Arrays.asList alone is fixed-size.
     */
    private TagFlowLayout layoutWith(String... tags) {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        layout.setAdapter(new TagAdapter<String>(new ArrayList<>(Arrays.asList(tags))) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = new TextView(parent.getContext());
                view.setText(tag);
                return view;
            }
        });
        return layout;
    }

    @Test
    public void singleSelectMovesTheSelectionAndMultiSelectAddsToIt() {
        TagFlowLayout layout = layoutWith("2D", "3D", "UI");
        List<Set<Integer>> selections = new ArrayList<>();
        List<Integer> clicks = new ArrayList<>();
        layout.setOnSelectListener(selections::add);
        layout.setOnTagClickListener((view, position, parent) -> clicks.add(position));
        layout.setMaxSelectCount(1);

        // With one allowed, clicking 0 then 2 moves the selection: the listener sees {0} then {2},
        // and child 0 ends deselected.
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals(Set.of(2), layout.getSelectedList());
        assertFalse(layout.getChildAt(0).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
        assertEquals(List.of(Set.of(0), Set.of(2)), selections);
        assertEquals(List.of(0, 2), clicks);

        // Child 1 is now added beside 2, giving {1, 2}, and clicking the selected 2 again removes
        // it, leaving {1}.
        layout.setMultiSelect(true);
        layout.getChildAt(1).performClick();
        assertEquals(Set.of(1, 2), layout.getSelectedList());
        layout.getChildAt(2).performClick();
        assertEquals(Set.of(1), layout.getSelectedList());
    }

    @Test
    public void newDataRebuildsTheTagsWithThePreselection() {
        TagFlowLayout layout = layoutWith("a", "b");
        // Selects b, but the adapter's preselection later replaces this choice.
        layout.getChildAt(1).performClick();
        TagAdapter<String> adapter = layout.getAdapter();
        // The preselection is set before setData, so the three rebuilt children start with only
        // position 0 selected and the earlier selection of 1 is dropped.
        adapter.setSelectedList(0);
        adapter.setData(new ArrayList<>(Arrays.asList("x", "y", "z")));
        assertEquals(3, layout.getChildCount());
        assertEquals("z", ((TextView) layout.getChildAt(2)).getText().toString());
        assertEquals(Set.of(0), layout.getSelectedList());
        layout.setAllSelected(true);
        assertEquals(Set.of(0, 1, 2), layout.getSelectedList());
        // clear removes every child and empties the selection.
        adapter.clear();
        assertEquals(0, layout.getChildCount());
        assertTrue(layout.getSelectedList().isEmpty());
    }
}
