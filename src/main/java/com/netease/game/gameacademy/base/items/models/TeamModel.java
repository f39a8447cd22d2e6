/*
 * Team record with id, name, timestamp and a map of members keyed by string; members starts null
 * until assigned.
 */
package com.netease.game.gameacademy.base.items.models;

import java.util.Map;

public class TeamModel {
	public long id, timestamp;
	public String name;
	public Map<String, TeamMember> members;
	public TeamModel(long id, String name, long timestamp){
		this.id = id;
		this.name = name;
		this.timestamp = timestamp;
	}
}
