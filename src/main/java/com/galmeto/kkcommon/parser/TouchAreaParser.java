/*
 * Turns a JSON array of touch areas into two lists of four-corner quads, scaled from a 750 by 1334
 * design to the device screen, and stores them in the shared config through ConfigManager. Each
 * entry's "pointVert" string gives a quad for the left list and its "pointHori" string one for the
 * right list, both tagged with the entry's wayNum. The right list swaps the axes: x is scaled
 * against screen height and y against screen width. parse returns 0 whatever happens.
 */
package com.galmeto.kkcommon.parser;

import android.graphics.PointF;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.struct.PointQuad;
import com.galmeto.kkcommon.struct.QuadPairs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchAreaParser extends BaseResponse {
    private QuadPairs areas;

    @Override
    public long parse(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                int length = array.length();
                // An empty string or an empty array changes nothing, keeping any areas stored
                // before.
                if (length > 0) {
                    this.areas = new QuadPairs();
                    List<PointQuad> left = new ArrayList<>();
                    List<PointQuad> right = new ArrayList<>();

                    for (int i = 0; i < length; ++i) {
                        JSONObject obj = array.getJSONObject(i);
                        int wayNum = obj.optInt("wayNum");
                        // A missing "pointVert" or "pointHori" throws into the catch before
                        // setExtraInfo, so one bad entry means no areas are stored at all.
                        String pointVert = obj.getString("pointVert");
                        String pointHori = obj.getString("pointHori");
                        // A string that fails parseArea is dropped, so the two lists can differ in
                        // length.
                        PointQuad leftQuad = this.parseArea(wayNum, pointVert, true);
                        if (leftQuad != null) {
                            left.add(leftQuad);
                        }

                        PointQuad rightQuad = this.parseArea(wayNum, pointHori, false);
                        if (rightQuad != null) {
                            right.add(rightQuad);
                        }
                    }

                    this.areas.leftQuads = left;
                    this.areas.rightQuads = right;
                    ConfigManager.getInstance().getConfig().setExtraInfo(this.areas);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return 0L;
    }

    // Coordinates arrive in a 750x1334 design space and are scaled to the screen.
    private float scaleWidth(float x) {
        // Example: x = 375 gives half of screenWidth.
        return x / 750.0F * StoragePaths.screenWidth;
    }

    /**
     * Scales against the screen height minus statusBarHeight; used only for the y of left quads.
     */
    private float scaleHeightDiff(float y) {
        // Example: y = 667 gives (screenHeight - statusBarHeight) / 2.
        return y / 1334.0F * (StoragePaths.screenHeight - StoragePaths.statusBarHeight);
    }

    /**
     * Scales against the full screen height; used for the x of right quads.
     */
    private float scaleHeight(float y) {
        // Example: x = 667 gives half of screenHeight.
        return y / 1334.0F * StoragePaths.screenHeight;
    }

    /**
     * Same formula as scaleWidth; used for the y of right quads.
     */
    private float scaleWidthAlt(float x) {
        return x / 750.0F * StoragePaths.screenWidth;
    }

    /**
     * Example with left false: (667, 375) gives (screenHeight / 2, screenWidth / 2).
     */
    private PointF toPoint(float x, float y, boolean left) {
        PointF point = new PointF();
        if (left) {
            point.x = this.scaleWidth(x);
            point.y = this.scaleHeightDiff(y);
        } else {
            point.x = this.scaleHeight(x);
            point.y = this.scaleWidthAlt(y);
        }

        return point;
    }

    public PointQuad parseArea(int wayNum, String pointStr, boolean left) {
        if (TextUtils.isEmpty(pointStr)) {
            return null;
        } else {
            // Needs at least eight comma-separated integers, read in pairs as topLeft,
            // bottomRight, bottomLeft and topRight; values past the eighth are ignored.
            String[] points = pointStr.split(",");
            if (points != null && points.length >= 8) {
                try {
                    PointQuad area = new PointQuad();
                    area.type = wayNum;
                    // Integer.parseInt rejects spaces and decimals, so input such as "0, 0" or
                    // "1.5" makes the whole quad null through the catch.
                    PointF topLeft = this.toPoint(Integer.parseInt(points[0]), Integer.parseInt(points[1]), left);
                    PointF bottomRight = this.toPoint(Integer.parseInt(points[2]), Integer.parseInt(points[3]), left);
                    PointF bottomLeft = this.toPoint(Integer.parseInt(points[4]), Integer.parseInt(points[5]), left);
                    PointF topRight = this.toPoint(Integer.parseInt(points[6]), Integer.parseInt(points[7]), left);
                    area.topLeft = topLeft;
                    area.bottomRight = bottomRight;
                    area.bottomLeft = bottomLeft;
                    area.topRight = topRight;
                    return area;
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    return null;
                }
            } else {
                return null;
            }
        }
    }

}
