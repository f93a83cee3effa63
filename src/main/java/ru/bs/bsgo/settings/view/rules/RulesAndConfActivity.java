/*
 * Lists legal documents and, when one is tapped, reads its text asset and opens RulesTextActivity
 * with that text. onCreate sets the layout, and ButterKnife.bind attaches the click listeners that
 * call the *Clicked methods. Each document handler runs readAssetText and then openTextScreen,
 * while the back handler just finishes the activity.
 */
package ru.bs.bsgo.settings.view.rules;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import ru.bs.bsgo.R;

public class RulesAndConfActivity extends AppCompatActivity {

    private void openTextScreen(String text) {
        final Intent intent = new Intent(this, RulesTextActivity.class);
        // The whole document text is passed under the extra key "text", so the text screen
        // receives the content rather than a file name.
        intent.putExtra("text", text);
        startActivity(intent);
    }

    /**
     * Returns the asset's text with every line ending turned into "\n", including one after the
     * last line. If opening or reading fails, the exception is swallowed and whatever was read so
     * far is returned, possibly an empty string.
     */
    public String readAssetText(String filename) {
        InputStream stream = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        final StringBuilder stringBuilder = new StringBuilder();
        try {
            stream = getResources().getAssets().open(filename, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (stream != null) {
                    stream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return stringBuilder.toString();
    }

    void backClicked() {
        finish();
    }

    void confClicked() {
        openTextScreen(readAssetText("policy_ru.txt"));
    }

    void eventClicked() {
        openTextScreen(readAssetText("event.txt"));
    }

    void offerClicked() {
        openTextScreen(readAssetText("offer.txt"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_and_conf);
        ButterKnife.bind(this);
    }
}
