/*
 * Applies super-team changes to stored team and member rows, then fires a change notification for
 * each change. Team and member updates arrive as packets of numbered fields; parsePacket builds
 * them from JSON, and applyTeamPacket and applyMemberPacket copy the known fields onto a stored
 * object before saving it. Saving a member first runs syncMemberState, so a team change for the
 * current account is announced before the member change. shouldRefresh keeps its throttle state in
 * two static fields that every caller shares, without synchronization.
 */
package com.netease.nimlib.superteam;

import com.netease.nimlib.d.g;
import com.netease.nimlib.g.e;
import com.netease.nimlib.push.packet.b.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SuperTeamUtil {
    /**
     * Counts calls since the last reset of the refresh throttle.
     */
    private static int requestCount;
    /**
     * Time of the last accepted refresh in milliseconds; zero means shouldRefresh has never been
     * called.
     */
    private static long lastRequestTime;

    /**
     * needDelete chooses between setting valid_flag to '0' in super_team and handing the row to
     * a_2.b. In both cases every super_tuser row for the team has valid set to '0'.
     */
    public static void removeTeam(String teamId, String eventDesc, boolean needDelete, boolean needSendEvent) {
        g.b(teamId, 0L);
        if (needDelete) {
            StringBuilder builder = new StringBuilder("UPDATE ");
            builder.append("super_team").append(" set valid_flag='0' where id='");
            builder.append(com.netease.nimlib.g.a.c.a(teamId));
            builder.append("'");
            e.a().d().a(builder.toString());
            com.netease.nimlib.k.b.b.a.c("SuperTeamDBHelper", "delete super_team id = " + teamId);
        } else {
            a_2.b(teamId, "super_team");
        }
        g.b(teamId, 0L);
        StringBuilder tuserBuilder = new StringBuilder();
        tuserBuilder.append("update super_tuser set valid='0' where tid='").append(com.netease.nimlib.g.a.c.a(teamId)).append("'");
        e.a().d().a(tuserBuilder.toString());
        com.netease.nimlib.k.b.b.a.c("SuperTeamDBHelper", "clear team  member, tid is " + teamId);
        if (needSendEvent) {
            // Runs after both updates, so the object passed to the event is fetched only once the
            // rows are marked invalid.
            com.netease.nimlib.j.b_2.b(a_2.a(teamId), eventDesc);
        }
    }

    public static void syncMemberState(d_2 member, String eventDesc) {
        // Only the member whose account equals c_2.k() can change the team; all other members are
        // left alone.
        if (member.getAccount().equals(com.netease.nimlib.c_2.k())) {
            // If the value stored for the team already equals member.a(), no team update or event
            // is sent.
            if (a_2.e(member.getTid()) != member.a()) {
                c_2 team = a_2.a(member.getTid());
                // If the team cannot be loaded, nothing happens.
                if (team != null) {
                    c_2.a(team, member.a());
                    com.netease.nimlib.j.b_2.a(team, eventDesc);
                }
            }
        }
    }

    // The first call passes; later calls within 5 seconds are refused until the fifth one.
    public static boolean shouldRefresh() {
        int maxRequest = 5;
        long nowTime = System.currentTimeMillis();
        requestCount++;
        // A zero lastRequestTime with a count of 1 is the first call ever. Any later call either
        // counts as refused or falls through to the reset below.
        if (requestCount > 1 || lastRequestTime != 0) {
            if (requestCount < maxRequest) {
                if (nowTime - lastRequestTime < 5000) {
                    return false;
                }
            }
        } else {
            requestCount = 1;
            lastRequestTime = nowTime;
            return true;
        }

        // Reached when five seconds have passed or the fifth call is made. The count goes back to
        // 0, so the next call starts a new window.
        requestCount = 0;
        lastRequestTime = System.currentTimeMillis();
        return true;
    }

    public static void applyTeamPacket(String teamId, c packet, String eventDesc) {
        c_2 team = a_2.a(teamId);
        if (team != null) {
            int key;
            // Tags are read by position. The string setters take values by index, while the other
            // cases look values up by tag. Tags missing from the switch are ignored.
            for (int index = 0; index < packet.a.size(); index++) {
                key = packet.a(index);
                switch (key) {
                    case 3:
                        team.b(packet.b(index));
                        break;
                    case 12:
                        team.a(packet.e(key));
                        break;
                    case 14:
                        team.d(packet.b(index));
                        break;
                    case 15:
                        team.e(packet.b(index));
                        break;
                    case 16:
                        team.e(packet.d(key));
                        break;
                    case 18:
                        team.setExtension(packet.b(index));
                        break;
                    case 19:
                        team.g(packet.b(index));
                        break;
                    case 20:
                        team.h(packet.b(index));
                        break;
                    case 21:
                        team.h(packet.d(key));
                        break;
                    case 22:
                        team.g(packet.d(key));
                        break;
                    case 23:
                        team.i(packet.d(key));
                        break;
                    case 24:
                        team.j(packet.d(key));
                        break;
                    case 101:
                        team.k(packet.d(key));
                        break;
                }
            }
            // Saves only when the team exists, even if no tag matched.
            saveTeam(team, eventDesc);
        }
    }

    public static void saveTeam(c_2 team, String eventDesc) {
        // Copies the value held by a_2.e into the team before storing it. This is the same value
        // syncMemberState compares against.
        c_2.a(team, a_2.e(team.getId()));
        a_2.a(team);
        com.netease.nimlib.j.b_2.a(team, eventDesc);
    }

    public static void applyMemberPacket(c packet, String eventDesc) {
        String teamId = packet.c(1);
        String account = packet.c(3);
        d_2 member = a_2.c(teamId, account);
        if (member != null) {
            // Only tags present in the packet overwrite fields. Tags 1 and 3 select the member,
            // and a member that is not found drops the packet.
            if (packet.f(5)) {
                member.c(packet.c(5));
            }
            if (packet.f(7)) {
                member.a(packet.e(7));
            }
            if (packet.f(12)) {
                member.e(packet.c(12));
            }
            if (packet.f(13)) {
                member.c(packet.d(13));
            }
            saveMember(member, eventDesc);
        }
    }

    public static void saveMember(d_2 member, String eventDesc) {
        syncMemberState(member, eventDesc);
        a_2.a(member);
        com.netease.nimlib.j.b_2.a(member, eventDesc);
    }

    /**
     * Syncs each member one by one, then stores and announces the whole list in one call each.
     */
    public static void saveMembers(ArrayList<d_2> members, String eventDesc) {
        for (d_2 member : members) {
            syncMemberState(member, eventDesc);
        }
        a_2.d(members);
        com.netease.nimlib.j.b_2.b(members, eventDesc);
    }

    public static void addTeamMember(String teamId, String account, String eventDesc) {
        a_2.d(teamId, account);
        com.netease.nimlib.j.b_2.a(teamId, account, eventDesc);
    }

    public static void addTeamMembers(String teamId, List<String> accounts, String eventDesc) {
        // Each account gets its own store call and its own event; an empty list does nothing.
        for (String account : accounts) {
            addTeamMember(teamId, account, eventDesc);
        }
    }

    public static c parsePacket(JSONObject json) {
        c packet = new c();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String keyString = keys.next();
            // Every JSON key must be a decimal integer, otherwise parseInt throws
            // NumberFormatException.
            int key = Integer.parseInt(keyString);
            packet.a(key, com.netease.nimlib.s.g.e(json, keyString));
        }
        return packet;
    }

    public static void clearCache() {
        a_2.b();
    }

    public static void muteMembers(String tid, ArrayList<String> accounts, boolean mute, String eventDesc) {
        StringBuilder builder = new StringBuilder();
        // mute is stored as '1' or '0'.
        builder.append("update super_tuser set mute='").append(mute ? 1 : 0).append("' where tid='");
        builder.append(com.netease.nimlib.g.a.c.a(tid));
        builder.append("' and account in ('");
        for (String account : accounts) {
            builder.append(com.netease.nimlib.g.a.c.a(account));
            builder.append("','");
        }
        // Replace the trailing ",'" with the closing bracket.
        builder.replace(builder.length() - 2, builder.length(), ")");
        // For accounts [x, y], the builder holds "in ('x','y','"; after the replace it reads "in
        // ('x','y')".
        e.a().d().a(builder.toString());
        com.netease.nimlib.j.b_2.b(a_2.a(tid, accounts), eventDesc);
    }
}
