// Stand-in for the ZBar camera barcode scanner: the barcode digits are typed in, and OK returns
// them as the scan result (extra SCAN_RESULT) the way a scan would.
package com.dm.zbar.android.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ZBarScannerActivity extends Activity {

	public static final String SCAN_RESULT = "SCAN_RESULT";

	private EditText edtBarcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		edtBarcode = new EditText(this);
		edtBarcode.setHint("Barcode digits");
		// Only digits can be typed here, whereas the real scanner can also return text from
		// symbologies such as QR codes.
		edtBarcode.setInputType(InputType.TYPE_CLASS_NUMBER);
		Button btnOk = new Button(this);
		btnOk.setText("OK");
		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String digits = edtBarcode.getText().toString().trim();
				if (digits.length() == 0) {
					edtBarcode.setError("Enter the barcode digits");
					return;
				}
				Intent result = new Intent();
				result.putExtra(SCAN_RESULT, digits);
				setResult(RESULT_OK, result);
				finish();
			}
		});
		layout.addView(edtBarcode);
		layout.addView(btnOk);
		setContentView(layout);
	}
}
