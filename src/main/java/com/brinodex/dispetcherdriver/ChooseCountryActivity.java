package com.brinodex.dispetcherdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brinodex.dispetcherdriver.LocalisationManagers.Country;
import com.brinodex.dispetcherdriver.custom_ui_elements.LetterSectionListAdapter;
import com.brinodex.dispetcherdriver.custom_ui_elements.LetterSectionListItem;
import com.brinodex.dispetcherdriver.databinding.ActivityChooseCountryBinding;

import java.util.ArrayList;

/**
 * Full-screen country picker: every country parsed from the app's country list, by letter, with a
 * search field. The tapped country goes back to the caller as the Country extra "country"; a
 * "country" extra in the starting intent is shown on top as the current choice.
 */
public class ChooseCountryActivity extends AbstractBaseActivity {

    private ActivityChooseCountryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ApplicationGlobals.getInstance().setCurrentContext(this);
        ApplicationGlobals.getInstance().setupToolbar((Toolbar) findViewById(R.id.actionBar), false, getString(R.string.select_country));

        final Country current = getIntent().getParcelableExtra("country");
        if (current != null) {
            binding.countryFlag.setImageResource(current.correspondingImageId);
            binding.countryName.setText(current.name);
            binding.selectedCountry.setOnClickListener(view -> choose(current));
        } else {
            binding.selectedCountry.setVisibility(View.GONE);
        }

        // The adapter sorts the list it is given by sort string, so it gets a copy of the shared one
        // with the sort strings set.
        ArrayList<LetterSectionListItem> countries = new ArrayList<LetterSectionListItem>(ApplicationGlobals.getInstance().getAllCountries());
        for (LetterSectionListItem country : countries) {
            country.calculateSortString();
        }
        final LetterSectionListAdapter adapter = new LetterSectionListAdapter(this, R.layout.cell_letter_section_list_item, countries);
        binding.countryList.setAdapter(adapter);
        binding.countryList.setOnItemClickListener((parent, view, position, id) -> choose((Country) adapter.getItem(position)));

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    private void choose(Country country) {
        setResult(RESULT_OK, new Intent().putExtra("country", country));
        finish();
    }
}
