/*
 * Serializable response base that holds a result code, the command it answers and an error
 * message; subclasses add the payload.
 */
package com.ralnevio.fuantongcheng.core.im;

import java.io.Serializable;

public class CommonResp implements Serializable {

    /**
     * A fixed version id keeps serialized forms readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;


    private int resultCode;

    private ProtoBasis.eCommand command;

    private String errorMessage;

    public ProtoBasis.eCommand getCommand() {
        return command;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setCommand(ProtoBasis.eCommand command) {
        this.command = command;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {

        return errorMessage;
    }
}
