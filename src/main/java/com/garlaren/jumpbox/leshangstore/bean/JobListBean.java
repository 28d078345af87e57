/*
 * Holds a list of job entries, each a pid and a name, as in the sample.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class JobListBean
{


    /**
     * list : [{"pid":"2","name":"计算机"},{"pid":"3","name":"电子"},{"pid":"4","name":"通信"},{"pid":"5","name":"技术"},{"pid":"6","name":"自动化"},{"pid":"7","name":"软件"},{"pid":"8","name":"硬件"},{"pid":"9","name":"网络"}]
     */

    public List<ListBean> list;

    public static class ListBean
    {
        /**
         * pid : 2
         * name : 计算机
         */

        public String pid;
        public String name;

        @Override
        public String toString()
        {
            // Returns name, so widgets that label items through toString show it.
            return name;
        }
    }

}
