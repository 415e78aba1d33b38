package com.veltenex.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltenex.config.BBITransferable;
import com.veltenex.config2.AppContext;
import com.veltenex.util.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TransferableSnapshot {

	final ClipboardHelper owner;
	private String source;
	private String data;
	private String className;
	private int tag;
	private Date timestamp;
	private String label;
	
	public TransferableSnapshot(ClipboardHelper owner) {
		super();
		this.owner = owner;
		this.tag = -99;
		this.source = "src/chat"; 
	}

	public TransferableSnapshot(ClipboardHelper owner, BBITransferable item) {
		super();
		this.owner = owner;
		this.tag = -99;
		this.source = "src/chat";
		className = item.getClass().getName();
		data = item.toTransferString();
		tag = item.getTag();
		timestamp = new Date();
		label = "unknown";
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public void setLabel(String label) {
		if (!TextUtils.isEmpty(label)) {
			this.label = label;
		}
	}
	
	public Object restore() {
		boolean expired = true;
		if (data == null || timestamp == null) {
			expired = false;
		} else {
			if (tag != 0) {
				Date now = new Date();
				long expiredMinutes = (now.getTime() - timestamp.getTime()) / (60*1000L); 
				if (expiredMinutes >= 10) {
					// expired
					expired = false;
				}
			}
		}
		
		BBITransferable item = null;
		if (expired) {
			try {
				item = (BBITransferable) Class.forName(className).newInstance();
				item.fromTransferString(data);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		return item;
	}
	
	public void save () {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		String dataString = String.format(Locale.US, "%d;%s;%s;%s;%s;%s", tag, 
					URLEncoder.encode(className), URLEncoder.encode(data), URLEncoder.encode(sdf.format(timestamp)),
					URLEncoder.encode(source), URLEncoder.encode(label));

		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("data", dataString);
		editor.commit();		
	}

	public void load() {
		SharedPreferences preferences = AppContext.getApplication().getSharedPreferences("clipboard", Context.MODE_PRIVATE);
		String dataString = preferences.getString("data", "");
		
		try {
			String[] values = dataString.split(";");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			if (values.length == 6) {
				tag = Integer.valueOf(values[0]);
				className = URLDecoder.decode(values[1]);
				data = URLDecoder.decode(values[2]);
				timestamp = sdf.parse(URLDecoder.decode(values[3]));
				source = URLDecoder.decode(values[4]);
				label  = URLDecoder.decode(values[5]);
			}
		} catch (Exception ex) {
			// the data could not be restored for some reason
		}
	}
	
	public int getTag () {
		return tag;
	}
	
	public String getSource() {
		return source;
	}
	
	public String getLabel() {
		return "unknown".equals(label) ? "" : label;
	}
}
