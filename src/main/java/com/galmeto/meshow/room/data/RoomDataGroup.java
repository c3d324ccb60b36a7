/*
 * A RankItem that also carries a list of child RankItem entries.
 */
package com.galmeto.meshow.room.data;

import com.galmeto.kkcommon.struct.RankItem;

import java.util.List;

public class RoomDataGroup extends RankItem {

    public List<RankItem> children;
}
