/*
 * Gson maps it by field name, so the server keys must be status, message, data, totalpage and
 * list. The users are read through getData().getList() as NewMessageListModel entries. It has the
 * same wrapper shape as MsgUserList, minus the request count.
 */
package com.at.botw.models;

import java.util.List;

/**
 * Response of the users to start a chat with (sr_follow.php "follower"): status 1 on success.
 */
public class NewMessageModel {
    /**
     * Boxed, so it is null when the response has no status.
     */
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Page count and one page of users.
     */
    public static class Data {
        /**
         * The page count is text, for example "3", and null when the key is absent.
         */
        private String totalpage;
        private List<NewMessageListModel> list;

        public String getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }

        public List<NewMessageListModel> getList() {
            return list;
        }

        public void setList(List<NewMessageListModel> list) {
            this.list = list;
        }
    }
}
