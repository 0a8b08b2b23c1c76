/*
 * Defines the two sides of the ship-team screens: the presenter's request methods and the view
 * callbacks each one ends in, with onFailed shared by every failure.
 */
package com.hh.shipmap.ui.shipteam.net;

import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ShipTeamListBean;

import java.util.List;
import java.util.Map;

public interface IShipTeamContract {

    /**
     * Success callbacks have empty defaults, so a view overrides only those for requests it makes;
     * onFailed has none and must be implemented.
     */
    interface IShipTeamView {

        default void getShipTeamListSuccess(List<ShipTeamListBean> dataBeans) {

        }

        default void changeTeamNameSuccess() {

        }

        default void delTeamSuccess() {

        }

        default void joinShipTeamSuccess() {
        }

        default void removeFormTeamSuccess() {
        }

        default void moveTeamSuccess() {
        }

        default void pageRecordReport() {

        }

        void onFailed(String msg);
    }

    interface IShipTeamPresenter {
        void getShipTeamList();

        void changeTeamName(String name, String teamId);

        void delTeam(String teamId, int removeChild);

        void joinShipTeam(Map<String, Object> params);

        void removeFormTeam(String shipName);

        void moveTeam(String shipId, String teamId);

        void pageRecordReport(PageRecordPostBean bean);
    }
}
