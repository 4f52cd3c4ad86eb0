package app.score.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareno.dartstrainingcalculator.R;

import app.databinding.ItemTossBinding;
import app.model.Toss;

import f.t.b.q;
import f.t.b.v;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TossAdapter extends v {
    /**
     * The diff callback passed here decides how list updates are matched against rows already
     * shown.
     */
    public TossAdapter() {
        super(new TossDiffCallback());
    }


    @Override
    public void d(RecyclerView.a0 holder, int position) {
        // The casts throw ClassCastException if a holder or item of another type ever reaches this
        // adapter.
        ViewHolder viewHolder = (ViewHolder) holder;
        h.m.b.i.e(viewHolder, "holder");
        Toss toss = (Toss) this.c_3.f.get(position);
        h.m.b.i.d(toss, "getItem(position)");
        h.m.b.i.e(toss, "toss");
        viewHolder.binding.setState(toss);
        viewHolder.binding.e();
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        h.m.b.i.e(parent, "parent");
        h.m.b.i.e(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is not attached here; the parent only supplies layout parameters, and
        // RecyclerView adds the view itself.
        ItemTossBinding binding =
                (ItemTossBinding) ViewDataBinding.h(inflater, R.layout.item_toss, parent, false, null);
        h.m.b.i.d(binding, "ItemTossBinding.inflate(\u2026tInflater, parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public void h(final List list) {
        super.h(h.j.b.j(list));
    }

    /**
     * Holds the binding of one toss row.
     */
    public static final class ViewHolder extends RecyclerView.a0 {

        public ItemTossBinding binding;

        public ViewHolder(ItemTossBinding binding) {
            super(binding.f_4);
            h.m.b.i.e(binding, "binding");
            this.binding = binding;
        }
    }

    public static final class TossDiffCallback extends q.d_2 {

        @Override
        public boolean a(Object oldItem, Object newItem) {

            h.m.b.i.e((Toss) oldItem, "oldItem");
            h.m.b.i.e((Toss) newItem, "newItem");

            // Compares the whole toss with Toss.equals.
            return h.m.b.i.a(oldItem, newItem);

        }

        @Override
        public boolean b(Object oldItem, Object newItem) {

            h.m.b.i.e((Toss) oldItem, "oldItem");
            h.m.b.i.e((Toss) newItem, "newItem");

            // Equal ids mark the same toss even when other fields differ.
            return ((Toss) oldItem).id == ((Toss) newItem).id;

        }
    }
}
