package com.netease.game.gameacademy.me.settings;
