package model;

/** Stand-in for UpdateAppUtils' UiConfig (model): look of the update dialog. Written for this project from its callers. */
public class UiConfig {
    private String uiType = "SIMPLE";
    private Integer updateBtnBgColor;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Integer getUpdateBtnBgColor() {
        return updateBtnBgColor;
    }

    public void setUpdateBtnBgColor(Integer updateBtnBgColor) {
        this.updateBtnBgColor = updateBtnBgColor;
    }
}
