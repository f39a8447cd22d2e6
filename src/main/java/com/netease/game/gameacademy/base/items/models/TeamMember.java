/*
 * Team member record holding an id and a name.
 */
package com.netease.game.gameacademy.base.items.models;

public class TeamMember {
	public long id;
	public String name;
	public TeamMember(long id, int status, String name){
		this.id = id;
		this.name = name;
	}
}
