/*
 * One team from loadTeams: its name, member count and introduction text.
 */
package cn.com.ralvazo.easymakelibrary.bean.volunteer;

/**
 * 志愿者团队
 */
public class VolunteerTeam {
    private String name;
    private int members;
    private String intro;

    public String getName() {
        return name;
    }

    public int getMembers() {
        return members;
    }

    public String getIntro() {
        return intro;
    }
}
