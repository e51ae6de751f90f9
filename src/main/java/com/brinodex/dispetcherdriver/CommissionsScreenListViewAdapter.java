/*
 * Shows the commission brackets as list rows, each pairing a fracht-amount range with the
 * commission charged for it. The adapter reads a list of Pair entries: the first value is a
 * bracket boundary and the second is the commission. getView builds each range label from the
 * current row's boundary and the previous row's boundary. The labels read as contiguous ranges
 * only when the list is ordered by rising boundary.
 */
package com.brinodex.dispetcherdriver;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class CommissionsScreenListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;

    Context context;
    /**
     * The text of each value may carry a decimal part; only the part before the first dot is
     * shown. A first value whose integer part is not a valid int throws NumberFormatException in
     * getView.
     */
    ArrayList<Pair> commissionRates;

    public CommissionsScreenListViewAdapter(Context context, ArrayList<Pair> commissionRates) {
        this.context = context;
        this.commissionRates = commissionRates;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return commissionRates.size();
    }

    @Override
    public Object getItem(int position) {
        return commissionRates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null){
            vi = inflater.inflate(R.layout.cell_comission, null);
        }

        vi = inflater.inflate(R.layout.cell_comission, parent, false);
        vi.setOnClickListener(null);

        TextView frachtAmmountTextView = (TextView) vi.findViewById(R.id.frachtAmmount);
        TextView commissionRate = (TextView) vi.findViewById(R.id.commissionRate);

        // Groups thousands with a space as the separator, so 15000 prints as "15 000".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        DecimalFormat formatter = new DecimalFormat("###,###", symbols);
        StringBuilder labelText = new StringBuilder(context.getString(R.string.comission_cell_label_text));

        Spanned htmlText;

        // The first row gets "до" and its own boundary. The last row gets "свыше" and its own
        // boundary. Any middle row gets "от", then the previous boundary, " до " and its own
        // boundary. With boundaries 5000, 15000 and 30000 this gives "до 5 000", "от 5 000 до 15
        // 000" and "свыше 30 000", each followed by the currency string. A one-row list takes the
        // first branch.
        htmlText = Html.fromHtml(context.getString(R.string.comission_cell_label_text ,
                position == 0 ?
                        "до"  : (position == getCount()-1) ?  "свыше" : "от",
                (position == 0 || position == (getCount()-1)) ?

                        formatter.format(Integer.parseInt((commissionRates.get(position).first.toString()).split("\\.")[0]))
                        :
                        formatter.format(Integer.parseInt((commissionRates.get(position-1).first.toString()).split("\\.")[0]))
                +
                        " до " +
                        formatter.format(Integer.parseInt((commissionRates.get(position).first.toString()).split("\\.")[0]))
                        ,
                context.getString(R.string.UAH)

                )
        );

        frachtAmmountTextView.setText(htmlText);
        // A commission of 350.0 is shown as "350" followed by the currency string.
        commissionRate.setText(   (commissionRates.get(position).second.toString()).split("\\.")[0]     + " " + context.getString(R.string.UAH)    );

        return vi;
    }
}
