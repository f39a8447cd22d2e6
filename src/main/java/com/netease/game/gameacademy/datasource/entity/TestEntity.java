/*
 * Room entity for tb_test with no fields of its own.
 */
package com.netease.game.gameacademy.datasource.entity;

import androidx.room.Entity;

@Entity(tableName = "tb_test")
public class TestEntity {
}
