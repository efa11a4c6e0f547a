package com.melrovo.passenger.model.bean;

import java.util.List;

/**
 * The user's points: the total and the list of gains and spends.
 */
public class IntegralListBean {
    /**
     * totalCost and each cost are text, so parse them before adding entries together.
     */
    private String totalCost;
    private List<CostListBean> costList;

    public String getTotalCost() {
        return totalCost;
    }

    public List<CostListBean> getCostList() {
        return costList;
    }

    /**
     * One points entry; type 1 is a gain, anything else a spend.
     */
    public static class CostListBean {
        private String note;
        private String createTime;
        /**
         * Only 1 is a gain. 0, 2 or any other value counts as a spend.
         */
        private int type;
        private String cost;

        public String getNote() {
            return note;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getCost() {
            return cost;
        }
    }
}
