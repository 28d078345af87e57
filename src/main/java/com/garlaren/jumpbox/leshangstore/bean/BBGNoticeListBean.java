/*
 * Holds a notice-list payload: a now value, one current activity, and lists of next and last
 * activities. All of them use ActivityInfoBean. The outer class and ActivityInfoBean both
 * implement Serializable, so a whole instance can be written out as one object graph.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.io.Serializable;
import java.util.List;

public class BBGNoticeListBean implements Serializable
{


    /**
     * now : 1474953600
     * activityInfo : {"aid":"22","bid":"5","title":"手游预约","ctime":"1474942971","stime":"1474956000","etime":"1474959600","ktime":"0"}
     * next : [{"aid":"24","bid":"1","title":"23333","ctime":"1474942997","stime":"1474967400","etime":"1474971000","ktime":"0"}]
     * last : [{"aid":"20","bid":"5","title":"手游预约","ctime":"1474942819","stime":"1474856400","etime":"1474938000","ktime":"0"}]
     */

    public long now;
    /**
     * aid : 22
     * bid : 5
     * title : 手游预约
     * ctime : 1474942971
     * stime : 1474956000
     * etime : 1474959600
     * ktime : 0
     */

    public ActivityInfoBean activityInfo;
    /**
     * aid : 24
     * bid : 1
     * title : 23333
     * ctime : 1474942997
     * stime : 1474967400
     * etime : 1474971000
     * ktime : 0
     */

    public List<ActivityInfoBean> next;
    /**
     * aid : 20
     * bid : 5
     * title : 手游预约
     * ctime : 1474942819
     * stime : 1474856400
     * etime : 1474938000
     * ktime : 0
     */

    public List<ActivityInfoBean> last;

    public static class ActivityInfoBean implements Serializable
    {
        /**
         * Starts as true for each new instance. isLast, act_poster, time, headerTitle and flag are
         * not keys in the sample payload.
         */
        public boolean isLast = true;

        public String aid;
        public String bid;
        public String title;
        public String ctime;
        public String stime;
        public String etime;
        public String act_poster;
        public String ktime;
        public long   time;

        public String headerTitle;

        /**
         * Starts at 1 for each new instance.
         */
        public int flag = 1;

        @Override
        public String toString()
        {
            // Returns the title field as is, which may be null. Widgets that label items through
            // toString therefore show the title.
            return title;
        }
    }
}
