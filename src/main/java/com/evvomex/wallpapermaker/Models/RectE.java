/*
 * A RectF that also carries a roundness and a crossfade percentage. It adds copying, cloning,
 * conversion to an integer Rect, and a six-number JSON round trip. getJSON and putJSON use the
 * same order: left, top, right, bottom, crossfade, roundness.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.Rect;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;

public class RectE extends RectF{

	public float roundnessPercentage;
	public float crossfadePercentage;

	/**
	 * Copies the edges and both extras; copying through the RectF type alone would keep only the
	 * edges.
	 */
	public void set(RectE r){super.set(r); roundnessPercentage = r.roundnessPercentage; crossfadePercentage = r.crossfadePercentage;}

	@Override
	public String toString() {
		return "RectE{" +
				"roundnessPercentage=" + roundnessPercentage +
				", bottom=" + bottom +
				", left=" + left +
				", right=" + right +
				", top=" + top +
				'}';
	}

	public RectE buildClone(){RectE r = new RectE(); r.set(this); return r;}
	private Rect tmpRect;
	/**
	 * Returns the same cached Rect on every call, so a caller that keeps it sees it change on the
	 * next call. The int cast truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
	 */
	public Rect getRect(){
		if(tmpRect==null) tmpRect = new Rect();
		tmpRect.left = (int) left;
		tmpRect.right = (int) right;
		tmpRect.top = (int) top;
		tmpRect.bottom = (int) bottom;
		return tmpRect;
	}

	/**
	 * Copies only the two percentages; the edges stay as they are.
	 */
	public void writeExtras(RectE toClone)
	{
		roundnessPercentage = toClone.roundnessPercentage;
		crossfadePercentage = toClone.crossfadePercentage;
	}

	public JSONArray getJSON()
	{
		JSONArray ans = new JSONArray();
		try {
			ans.put((double)left);
			ans.put((double)top);
			ans.put((double)right);
			ans.put((double)bottom);
			ans.put((double)crossfadePercentage);
			ans.put((double)roundnessPercentage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ans;
	}

	/**
	 * If the array is short or holds a non-number, getDouble throws at that index. Fields read
	 * before the failure keep their new values and the rest keep their old ones.
	 */
	public void putJSON(JSONArray arr)
	{
		try {
			left = (float) arr.getDouble(0);
			top = (float) arr.getDouble(1);
			right = (float) arr.getDouble(2);
			bottom = (float) arr.getDouble(3);
			crossfadePercentage = (float) arr.getDouble(4);
			roundnessPercentage = (float) arr.getDouble(5);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
