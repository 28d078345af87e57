package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Wraps a list of MessageBean entries, each with five string fields.
 */
public class MessageListBean
{

    public List<MessageBean> list;

    public static class MessageBean
    {
        /**
         * mid : 7
         * uid : 1
         * content : 关键字:
         * ctime : 1472793295
         * read:1
         */

        public String mid;
        public String uid;
        public String content;
        public String ctime;
        /**
         * read is text, as in the sample value 1, so checks must compare the string or parse it.
         */
        public String read;

    }
}
