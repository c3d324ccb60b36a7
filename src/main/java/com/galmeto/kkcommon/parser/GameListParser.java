/*
 * Fills games with one GameInfo per element of the "games" array once TagCode is 0, and gives each
 * game a card width derived from the screen width. parse never empties games, so a second call
 * appends to the first call's games.
 */
package com.galmeto.kkcommon.parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.GameInfo;
import com.galmeto.kkcommon.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameListParser extends BaseResponse {

    public List<GameInfo> games = new ArrayList<GameInfo>();

    @Override
    public long parse(String jsonStr) {
        final long ERROR_CODE = -1;
        long tagCode = ERROR_CODE;
        try {
            // A local, so this parser does not set the inherited json field.
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("TagCode")) {
                String tagCodeStr = json.getString("TagCode");
                if (tagCodeStr != null)
                    tagCode = Long.parseLong(tagCodeStr);
            }
            // A missing TagCode leaves -1 and ends here.
            if (tagCode != 0)
                return tagCode;
            // A missing "games" throws into the catch, so parse returns 0 with no games added.
            JSONArray array = json.getJSONArray("games");
            if (array != null && array.length() > 0) {
                JSONObject obj;
                GameInfo game;
                for (int i = 0; i < array.length(); i++) {
                    obj = array.getJSONObject(i);
                    game = new GameInfo();
                    game.id = obj.optLong("gameId");
                    game.name = obj.optString("gameName");
                    game.icon = obj.optString("gameIcon");
                    game.url = obj.optString("gameUrl");
                    game.type = obj.optInt("type");
                    game.height = obj.optInt("height"); // the game's height in the room, in dp
                    game.helpIcon = obj.optString("helpIcon");
                    game.helpUrl = obj.optString("helpUrl");
                    game.helpTitle = obj.optString("helpTitle");

                    // card width is 495/750 of the screen width
                    game.cardWidth = AppUtils.pxToDp(StoragePaths.screenWidth * 495 / 750);
                    // For a 1500 px wide screen, the card width above is 1500 * 495 / 750 = 990 px
                    // before pxToDp; every game gets the same value.
                    games.add(game);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tagCode;
    }
}
