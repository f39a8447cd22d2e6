package com.netease.game.gameacademy.me.report;
