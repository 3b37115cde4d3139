/*
 * Holds the message list that Gson fills from a messageList array. Each message has a title,
 * content and time, all as strings.
 */
package com.norrerel.medicalassistant.bean;

import java.util.List;

public class MessAgeInfo {

    /**
     * Null when the JSON has no messageList key. A list built on it must be checked first, because
     * RowAdapter calls size on it.
     */
    private List<MessAge> messageList;

    public List<MessAge> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessAge> messageList) {
        this.messageList = messageList;
    }

    public static class MessAge {
        /**
         * title : string
         * content : string
         * time : string
         */

        private String title;
        private String content;
        /**
         * time is kept as the server's text and is shown as is.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
