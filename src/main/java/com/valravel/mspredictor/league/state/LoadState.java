package com.valravel.mspredictor.league.state;

/**
 * Status of a data load, one of three stages.
 */
public enum LoadState {
    /**
     * Загрузка не выполняется.
     */
    WAIT,

    /**
     * Выполняется загрузка данных.
     */
    LOADING,

    /**
     * Загрузка завершена.
     */
    DONE
}
