/*
 * Checks that MultiTypeAdapter chooses a binder for each item by its class. String, Long and
 * CharSequence each get one binder, and Integer gets a one-to-many link whose class linker picks
 * between two binders by parity. Rows are rendered by creating and binding holders directly, with
 * no RecyclerView. The prefix in each row's text shows which binder ran.
 */
package com.netease.game.gameacademy.base.multitype;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeAdapterTest {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView v) { super(v); }
    }

    /**
     * Binds an item as its prefix followed by the item's string form, so a row's text names the
     * binder that bound it.
     */
    static class PrefixBinder<T> extends ItemViewBinder<T, Holder> {
        final String prefix;
        PrefixBinder(String prefix) { this.prefix = prefix; }
        @NonNull @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(new TextView(parent.getContext()));
        }
        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull T item) {
            ((TextView) holder.itemView).setText(prefix + item);
        }
    }
    /**
     * Separate subclasses rather than two PrefixBinder instances, because the class linker chooses
     * a binder by returning its class.
     */
    static class EvenBinder extends PrefixBinder<Integer> { EvenBinder() { super("even "); } }
    static class OddBinder extends PrefixBinder<Integer> { OddBinder() { super("odd "); } }

    private String row(MultiTypeAdapter adapter, ViewGroup parent, int position) {
        // Mirrors what RecyclerView does for one position: it asks for the view type, creates a
        // holder for that type, then binds at the position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void eachItemIsBoundByTheBinderOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // No binder is registered for StringBuilder itself; its row reading chars b shows it is
        // matched through the CharSequence registration.
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList("a", 3L, 4, 7, new StringBuilder("b")));
        adapter.register(String.class, new PrefixBinder<>("text "));
        adapter.register(Long.class, new PrefixBinder<>("long "));
        adapter.register(CharSequence.class, new PrefixBinder<>("chars "));
        adapter.registerOneToMany(Integer.class).to(new EvenBinder(), new OddBinder())
                .withClassLinker((position, number) -> number % 2 == 0 ? EvenBinder.class : OddBinder.class);

        assertEquals(5, adapter.getItemCount());
        assertEquals("text a", row(adapter, parent, 0));
        assertEquals("long 3", row(adapter, parent, 1));
        assertEquals("even 4", row(adapter, parent, 2));
        assertEquals("odd 7", row(adapter, parent, 3));
        assertEquals("chars b", row(adapter, parent, 4));
        // Registration links each binder back to its adapter, checked here on the binder at index
        // 0 of the type pool.
        assertEquals(adapter, adapter.getTypePool().getItemViewBinder(0).getAdapter());
    }
}
